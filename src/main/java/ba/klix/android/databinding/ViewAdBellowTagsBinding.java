/*
 * Binds an ad block whose LinearLayout root contains a marketing TextView and a banner view. The
 * wrapper field is the root itself rather than a separate child. bind looks up the text view,
 * takes the root as the wrapper, and then looks up the banner. It builds the holder only if both
 * lookups succeed, and otherwise throws naming the first missing id.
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

public final class ViewAdBellowTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewAdMarketingBelowTag;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final LinearLayout viewAdWrapperBelowTag;

  /**
   * Must be a view of the imported banner class; any other class found with this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final POBBannerView viewInTextAdBelowTag;

  private ViewAdBellowTagsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewAdMarketingBelowTag, @NonNull LinearLayout viewAdWrapperBelowTag,
      @NonNull POBBannerView viewInTextAdBelowTag) {
    this.rootView = rootView;
    this.viewAdMarketingBelowTag = viewAdMarketingBelowTag;
    this.viewAdWrapperBelowTag = viewAdWrapperBelowTag;
    this.viewInTextAdBelowTag = viewInTextAdBelowTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdBellowTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdBellowTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the ad block root, which bind also uses as the wrapper. It
    // is attached below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_ad_bellow_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdBellowTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_ad_marketing_below_tag;
      TextView viewAdMarketingBelowTag = ViewBindings.findChildViewById(rootView, id);
      if (viewAdMarketingBelowTag == null) {
        break missingId;
      }

      // The wrapper id belongs to the root view itself, so no lookup is done and nothing can be
      // missing here. id still holds the marketing id at this point.
      LinearLayout viewAdWrapperBelowTag = (LinearLayout) rootView;

      // If this lookup fails, the error names view_in_text_ad_below_tag; if the marketing lookup
      // failed, the message names that id instead.
      id = R.id.view_in_text_ad_below_tag;
      POBBannerView viewInTextAdBelowTag = ViewBindings.findChildViewById(rootView, id);
      if (viewInTextAdBelowTag == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the wrapper. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewAdBellowTagsBinding((LinearLayout) rootView, viewAdMarketingBelowTag,
          viewAdWrapperBelowTag, viewInTextAdBelowTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
