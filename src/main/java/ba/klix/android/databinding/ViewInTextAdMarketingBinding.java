/*
 * Binds a LinearLayout holding a marketing label and a nested in-text ad. bind finds the label,
 * then the ad view, and hands the ad view to ViewInTextAdBinding.bind, so the nested binding is
 * exposed instead of the raw view. The LinearLayout root doubles as viewInTextAdWrapper.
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

public final class ViewInTextAdMarketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewFooterAdMarketing;

  /**
   * This is a nested binding rather than a view. The banner is reached through
   * viewInTextAd.viewInTextAd or viewInTextAd.getRoot().
   */
  @NonNull
  public final ViewInTextAdBinding viewInTextAd;

  @NonNull
  public final LinearLayout viewInTextAdWrapper;

  private ViewInTextAdMarketingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewFooterAdMarketing, @NonNull ViewInTextAdBinding viewInTextAd,
      @NonNull LinearLayout viewInTextAdWrapper) {
    this.rootView = rootView;
    this.viewFooterAdMarketing = viewFooterAdMarketing;
    this.viewInTextAd = viewInTextAd;
    this.viewInTextAdWrapper = viewInTextAdWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInTextAdMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInTextAdMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters and attaching is left to
    // the addView call.
    View root = inflater.inflate(R.layout.view_in_text_ad_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInTextAdMarketingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_footer_ad_marketing;
      TextView viewFooterAdMarketing = ViewBindings.findChildViewById(rootView, id);
      if (viewFooterAdMarketing == null) {
        break missingId;
      }

      id = R.id.view_in_text_ad;
      // Looked up as a plain View because its type is checked inside ViewInTextAdBinding.bind,
      // which casts it to POBBannerView.
      View viewInTextAd = ViewBindings.findChildViewById(rootView, id);
      if (viewInTextAd == null) {
        break missingId;
      }
      ViewInTextAdBinding binding_viewInTextAd = ViewInTextAdBinding.bind(viewInTextAd);

      LinearLayout viewInTextAdWrapper = (LinearLayout) rootView;

      return new ViewInTextAdMarketingBinding((LinearLayout) rootView, viewFooterAdMarketing,
          binding_viewInTextAd, viewInTextAdWrapper);
    }
    // If the label is absent, id is still the footer marketing ID and the ad is never looked up. A
    // missing ad leaves id at the in-text ad ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
