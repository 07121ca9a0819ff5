/*
 * Binds a layout whose root is itself the banner view, so rootView and viewInTextAd are the same
 * object and no child lookup is needed.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

import com.pubmatic.sdk.openwrap.banner.POBBannerView;

public final class ViewInTextAdBinding implements ViewBinding {
  @NonNull
  private final POBBannerView rootView;

  @NonNull
  public final POBBannerView viewInTextAd;

  private ViewInTextAdBinding(@NonNull POBBannerView rootView, @NonNull POBBannerView viewInTextAd) {
    this.rootView = rootView;
    this.viewInTextAd = viewInTextAd;
  }

  @Override
  @NonNull
  public POBBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInTextAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInTextAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes layout parameters; addView attaches when
    // asked.
    View root = inflater.inflate(R.layout.view_in_text_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInTextAdBinding bind(@NonNull View rootView) {
    // Rejects null with a message naming the parameter before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ViewInTextAdMarketingBinding.bind also calls this method on the child it finds, so that
    // child must be a POBBannerView or this cast throws a ClassCastException.
    POBBannerView viewInTextAd = (POBBannerView) rootView;

    return new ViewInTextAdBinding((POBBannerView) rootView, viewInTextAd);
  }
}
