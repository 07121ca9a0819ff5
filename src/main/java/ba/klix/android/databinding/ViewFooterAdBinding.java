/*
 * Holds typed references to a footer ad block whose LinearLayout root is also its wrapper,
 * containing a POBBannerView banner and a marketing label. inflate builds the layout and passes
 * the root to bind, which finds the banner and label by id and either returns a populated instance
 * or throws naming the first missing one.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.pubmatic.sdk.openwrap.banner.POBBannerView;

public final class ViewFooterAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final POBBannerView viewFooterAd;

  @NonNull
  public final TextView viewFooterAdMarketing;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout viewFooterAdWrapper;

  private ViewFooterAdBinding(@NonNull LinearLayout rootView, @NonNull POBBannerView viewFooterAd,
      @NonNull TextView viewFooterAdMarketing, @NonNull LinearLayout viewFooterAdWrapper) {
    this.rootView = rootView;
    this.viewFooterAd = viewFooterAd;
    this.viewFooterAdMarketing = viewFooterAdMarketing;
    this.viewFooterAdWrapper = viewFooterAdWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout parameters without attaching; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_footer_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterAdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The banner is looked up before the marketing label, so if both are missing the message names
    // the banner id.
    missingId: {
      id = R.id.view_footer_ad;
      // Declared as POBBannerView, so the view under this id must be that class or a subclass or
      // the assignment throws ClassCastException.
      POBBannerView viewFooterAd = ViewBindings.findChildViewById(rootView, id);
      if (viewFooterAd == null) {
        break missingId;
      }

      id = R.id.view_footer_ad_marketing;
      TextView viewFooterAdMarketing = ViewBindings.findChildViewById(rootView, id);
      if (viewFooterAdMarketing == null) {
        break missingId;
      }

      // Cast only after both lookups succeed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout viewFooterAdWrapper = (LinearLayout) rootView;

      return new ViewFooterAdBinding((LinearLayout) rootView, viewFooterAd, viewFooterAdMarketing,
          viewFooterAdWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
