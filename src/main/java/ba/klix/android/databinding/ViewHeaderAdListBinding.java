/*
 * Binds the list variant of the header ad layout, inflated from R.layout.view_header_ad_list but
 * searched with the same view_header_ad child ID as the header ad binding. bind finds the banner,
 * then reuses the FrameLayout root as the wrapper field.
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

public final class ViewHeaderAdListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final POBBannerView viewHeaderAd;

  @NonNull
  public final FrameLayout viewHeaderAdWrapper;

  private ViewHeaderAdListBinding(@NonNull FrameLayout rootView,
      @NonNull POBBannerView viewHeaderAd, @NonNull FrameLayout viewHeaderAdWrapper) {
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
  public static ViewHeaderAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching; the parent only shapes layout parameters
    // until addView runs when attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderAdListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_header_ad;
      POBBannerView viewHeaderAd = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderAd == null) {
        break missingId;
      }

      // Wrapper and root are one object, so changes to viewHeaderAdWrapper's size or visibility
      // apply to the whole inflated layout.
      FrameLayout viewHeaderAdWrapper = (FrameLayout) rootView;

      return new ViewHeaderAdListBinding((FrameLayout) rootView, viewHeaderAd,
          viewHeaderAdWrapper);
    }
    // The single lookup is the only way to get here, so id is always the banner's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
