/*
 * Binds the list_item_post_3 layout, whose bound views match list_item_post_2: a RelativeLayout
 * root, an ImageView and a plain View with id padding_top. Both children are required, and the
 * root is stored twice, privately for getRoot and publicly as rootView, with both fields holding
 * the same view.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ListItemPost3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView listItemPostImage;

  /**
   * Declared as View, so the padding_top lookup accepts a view of any class.
   */
  @NonNull
  public final View paddingTop;

  private ListItemPost3Binding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView,
      @NonNull ImageView listItemPostImage, @NonNull View paddingTop) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.listItemPostImage = listItemPostImage;
    this.paddingTop = paddingTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListItemPost3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPost3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not parent; attachment
    // happens below only when requested, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.list_item_post_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPost3Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_item_post_image;
      // The image is checked first, so when both children are missing the error names
      // list_item_post_image.
      ImageView listItemPostImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostImage == null) {
        break missingId;
      }

      id = R.id.padding_top;
      View paddingTop = ViewBindings.findChildViewById(rootView, id);
      if (paddingTop == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is cast here; any class other than
      // RelativeLayout throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ListItemPost3Binding((RelativeLayout) rootView, root, listItemPostImage,
          paddingTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
