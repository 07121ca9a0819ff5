/*
 * Binds the list_item_post_1 layout: a RelativeLayout root with a category label, a category
 * wrapper, a photo, a share count, a title and a video image. bind looks up the six children by id
 * in a fixed order and throws with the name of the first absent one. The root is held twice, in
 * the private rootView_ returned by getRoot and in the public rootView field, and both refer to
 * the same view.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ListItemPost1Binding implements ViewBinding {
  /**
   * Backs getRoot; holds the same view as the public rootView field below.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Same view as rootView_, set once in bind; being final, neither field can be reassigned.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoSizeTextView listItemPostCategory;

  @NonNull
  public final LinearLayout listItemPostCategoryWrapper;

  @NonNull
  public final ImageView listItemPostPhoto;

  @NonNull
  public final AutoSizeTextView listItemPostShares;

  @NonNull
  public final AutoSizeTextView listItemPostTitle;

  @NonNull
  public final ImageView listItemPostVideo;

  private ListItemPost1Binding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView,
      @NonNull AutoSizeTextView listItemPostCategory,
      @NonNull LinearLayout listItemPostCategoryWrapper, @NonNull ImageView listItemPostPhoto,
      @NonNull AutoSizeTextView listItemPostShares, @NonNull AutoSizeTextView listItemPostTitle,
      @NonNull ImageView listItemPostVideo) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.listItemPostCategory = listItemPostCategory;
    this.listItemPostCategoryWrapper = listItemPostCategoryWrapper;
    this.listItemPostPhoto = listItemPostPhoto;
    this.listItemPostShares = listItemPostShares;
    this.listItemPostTitle = listItemPostTitle;
    this.listItemPostVideo = listItemPostVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListItemPost1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPost1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root rather than parent, while parent
    // still supplies layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_post_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPost1Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_item_post_category;
      // Lookups search only the root's descendants; the first null breaks out of the block with id
      // still naming that view, so a missing photo reports list_item_post_photo even if later
      // views are also absent.
      AutoSizeTextView listItemPostCategory = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategory == null) {
        break missingId;
      }

      id = R.id.list_item_post_category_wrapper;
      LinearLayout listItemPostCategoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.list_item_post_photo;
      ImageView listItemPostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostPhoto == null) {
        break missingId;
      }

      id = R.id.list_item_post_shares;
      AutoSizeTextView listItemPostShares = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostShares == null) {
        break missingId;
      }

      id = R.id.list_item_post_title;
      AutoSizeTextView listItemPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostTitle == null) {
        break missingId;
      }

      id = R.id.list_item_post_video;
      ImageView listItemPostVideo = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostVideo == null) {
        break missingId;
      }

      // The root is never looked up by id, because findChildViewById does not test the root
      // itself; it is cast directly and passed twice below.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ListItemPost1Binding((RelativeLayout) rootView, root, listItemPostCategory,
          listItemPostCategoryWrapper, listItemPostPhoto, listItemPostShares, listItemPostTitle,
          listItemPostVideo);
    }
    // getResourceName expands the id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
