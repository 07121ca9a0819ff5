/*
 * Binds list_item_category_header, a LinearLayout root with a chevron, a logo image, an
 * auto-sizing title and a title indicator. Both inflate overloads pass the inflated view to bind.
 * bind checks the four children by id in order and throws naming the first one missing. The title
 * wrapper field is filled without a lookup, so it can never be the view reported as missing.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ListItemCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemPostCategoryChevron;

  @NonNull
  public final ImageView listItemPostCategoryLogo;

  @NonNull
  public final AutoSizeTextView listItemPostCategoryTitle;

  @NonNull
  public final View listItemPostCategoryTitleIndicator;

  /**
   * Changing the wrapper's layout params or children also changes the root, since both fields hold
   * the same object.
   */
  @NonNull
  public final LinearLayout listItemPostCategoryTitleWrapper;

  private ListItemCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemPostCategoryChevron, @NonNull ImageView listItemPostCategoryLogo,
      @NonNull AutoSizeTextView listItemPostCategoryTitle,
      @NonNull View listItemPostCategoryTitleIndicator,
      @NonNull LinearLayout listItemPostCategoryTitleWrapper) {
    this.rootView = rootView;
    this.listItemPostCategoryChevron = listItemPostCategoryChevron;
    this.listItemPostCategoryLogo = listItemPostCategoryLogo;
    this.listItemPostCategoryTitle = listItemPostCategoryTitle;
    this.listItemPostCategoryTitleIndicator = listItemPostCategoryTitleIndicator;
    this.listItemPostCategoryTitleWrapper = listItemPostCategoryTitleWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout params here;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the failing id to the code after the
    // block.
    missingId: {
      id = R.id.list_item_post_category_chevron;
      ImageView listItemPostCategoryChevron = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategoryChevron == null) {
        break missingId;
      }

      id = R.id.list_item_post_category_logo;
      ImageView listItemPostCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategoryLogo == null) {
        break missingId;
      }

      id = R.id.list_item_post_category_title;
      AutoSizeTextView listItemPostCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategoryTitle == null) {
        break missingId;
      }

      id = R.id.list_item_post_category_title_indicator;
      View listItemPostCategoryTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategoryTitleIndicator == null) {
        break missingId;
      }

      // The root layout itself serves as the title wrapper.
      LinearLayout listItemPostCategoryTitleWrapper = (LinearLayout) rootView;

      // A root that is not a LinearLayout throws ClassCastException once all four lookups have
      // passed.
      return new ListItemCategoryHeaderBinding((LinearLayout) rootView,
          listItemPostCategoryChevron, listItemPostCategoryLogo, listItemPostCategoryTitle,
          listItemPostCategoryTitleIndicator, listItemPostCategoryTitleWrapper);
    }
    // Example: if list_item_post_category_logo is missing, the chevron passes, id holds
    // R.id.list_item_post_category_logo, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
