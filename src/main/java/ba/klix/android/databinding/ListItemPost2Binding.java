/*
 * Binds the list_item_post_2 layout: a RelativeLayout root, an ImageView and a plain View with the
 * padding_top id. bind requires both children and keeps the root in two fields, the private one
 * behind getRoot and a public rootView, which refer to the same view.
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

public final class ListItemPost2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView listItemPostImage;

  /**
   * Typed as plain View, so any view class carrying the padding_top id satisfies the lookup.
   */
  @NonNull
  public final View paddingTop;

  private ListItemPost2Binding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView,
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
  public static ListItemPost2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPost2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; addView attaches it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_post_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPost2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_item_post_image;
      ImageView listItemPostImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostImage == null) {
        break missingId;
      }

      id = R.id.padding_top;
      // Searched among the root's descendants only; if the image is absent this line is never
      // reached and the image's id is the one reported.
      View paddingTop = ViewBindings.findChildViewById(rootView, id);
      if (paddingTop == null) {
        break missingId;
      }

      // Cast directly since the root is not found by id; a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ListItemPost2Binding((RelativeLayout) rootView, root, listItemPostImage,
          paddingTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
