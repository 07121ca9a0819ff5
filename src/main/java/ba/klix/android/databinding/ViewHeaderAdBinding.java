/*
 * Binds the header ad layout, exposing the banner view and its wrapper, where the wrapper is the
 * FrameLayout root itself. bind requires only the banner child by ID. Once it is found, the root
 * is cast and used for both rootView and viewHeaderAdWrapper.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.pubmatic.sdk.openwrap.banner.POBBannerView;

public final class ViewHeaderAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final POBBannerView viewHeaderAd;

  @NonNull
  public final FrameLayout viewHeaderAdWrapper;

  private ViewHeaderAdBinding(@NonNull FrameLayout rootView, @NonNull POBBannerView viewHeaderAd,
      @NonNull FrameLayout viewHeaderAdWrapper) {
    this.rootView = rootView;
    this.viewHeaderAd = viewHeaderAd;
    this.viewHeaderAdWrapper = viewHeaderAdWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters, so addView is the single
    // point where attaching happens.
    View root = inflater.inflate(R.layout.view_header_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_header_ad;
      POBBannerView viewHeaderAd = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderAd == null) {
        break missingId;
      }

      // The wrapper is not looked up by ID; it is the root cast to FrameLayout, so getRoot and
      // viewHeaderAdWrapper return the same object.
      FrameLayout viewHeaderAdWrapper = (FrameLayout) rootView;

      return new ViewHeaderAdBinding((FrameLayout) rootView, viewHeaderAd, viewHeaderAdWrapper);
    }
    // Only the banner lookup can break out of the block, so the message always names the
    // view_header_ad ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
