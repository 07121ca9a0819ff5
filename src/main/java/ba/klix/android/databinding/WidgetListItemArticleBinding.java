/*
 * Binds a RelativeLayout-rooted article row with four required children: category, date, image and
 * title. The root is exposed twice: through getRoot, backed by the private rootLayout, and through
 * the public rootView field. bind looks up the four children in that order and throws on the first
 * missing one with its resource name. Only when all four are found does it build the binding.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

/**
 * ViewBinding for widget_list_item_article.xml
 *
 */
public final class WidgetListItemArticleBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView listItemPostCategory;

  @NonNull
  public final TextView listItemPostDate;

  @NonNull
  public final ImageView listItemPostImage;

  @NonNull
  public final TextView listItemPostTitle;

  /**
   * A public handle on the root layout itself, so callers can reach it without calling getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The first and last arguments receive the same RelativeLayout from bind.
   */
  private WidgetListItemArticleBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView listItemPostCategory, @NonNull TextView listItemPostDate,
      @NonNull ImageView listItemPostImage, @NonNull TextView listItemPostTitle,
      @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.listItemPostCategory = listItemPostCategory;
    this.listItemPostDate = listItemPostDate;
    this.listItemPostImage = listItemPostImage;
    this.listItemPostTitle = listItemPostTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetListItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent adds the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_list_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListItemArticleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // For example, with category and date found but image missing, id ends at
    // R.id.list_item_post_image, the title is never searched and the error names the image.
    missingId: {
      id = R.id.list_item_post_category;
      TextView listItemPostCategory = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategory == null) {
        break missingId;
      }

      id = R.id.list_item_post_date;
      TextView listItemPostDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostDate == null) {
        break missingId;
      }

      id = R.id.list_item_post_image;
      ImageView listItemPostImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostImage == null) {
        break missingId;
      }

      id = R.id.list_item_post_title;
      TextView listItemPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root throws ClassCastException here,
      // before the binding is built.
      RelativeLayout root = (RelativeLayout) rootView;

      // The bind parameter rootView is passed once cast as the first argument and again as root
      // for the rootView field, so both fields point at one view.
      return new WidgetListItemArticleBinding((RelativeLayout) rootView, listItemPostCategory,
          listItemPostDate, listItemPostImage, listItemPostTitle, root);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
