/*
 * Turns the view_details_container_w_category layout into a binding with a RelativeLayout root and
 * nine required children: two LinearLayouts, five AutoSizeTextViews and two ImageViews. The
 * inflate overloads build the tree and call bind. bind searches the children in alphabetical order
 * of their ids and throws a NullPointerException naming the first one not found. The root is also
 * exposed as listItemPostDetailsContainer, so that field and getRoot return the same view.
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

public final class ViewDetailsContainerWCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerItemPostDateStats;

  @NonNull
  public final AutoSizeTextView listItemPostCategory;

  @NonNull
  public final LinearLayout listItemPostCategoryWrapper;

  @NonNull
  public final AutoSizeTextView listItemPostComments;

  @NonNull
  public final AutoSizeTextView listItemPostDate;

  @NonNull
  public final RelativeLayout listItemPostDetailsContainer;

  @NonNull
  public final ImageView listItemPostPhoto;

  @NonNull
  public final AutoSizeTextView listItemPostShares;

  @NonNull
  public final AutoSizeTextView listItemPostTitle;

  @NonNull
  public final ImageView listItemPostVideo;

  private ViewDetailsContainerWCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerItemPostDateStats,
      @NonNull AutoSizeTextView listItemPostCategory,
      @NonNull LinearLayout listItemPostCategoryWrapper,
      @NonNull AutoSizeTextView listItemPostComments, @NonNull AutoSizeTextView listItemPostDate,
      @NonNull RelativeLayout listItemPostDetailsContainer, @NonNull ImageView listItemPostPhoto,
      @NonNull AutoSizeTextView listItemPostShares, @NonNull AutoSizeTextView listItemPostTitle,
      @NonNull ImageView listItemPostVideo) {
    this.rootView = rootView;
    this.containerItemPostDateStats = containerItemPostDateStats;
    this.listItemPostCategory = listItemPostCategory;
    this.listItemPostCategoryWrapper = listItemPostCategoryWrapper;
    this.listItemPostComments = listItemPostComments;
    this.listItemPostDate = listItemPostDate;
    this.listItemPostDetailsContainer = listItemPostDetailsContainer;
    this.listItemPostPhoto = listItemPostPhoto;
    this.listItemPostShares = listItemPostShares;
    this.listItemPostTitle = listItemPostTitle;
    this.listItemPostVideo = listItemPostVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsContainerWCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsContainerWCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root; attaching is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_details_container_w_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsContainerWCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container_item_post_date_stats;
      // findChildViewById is generic, so each assignment in this block also casts; a view with the
      // right id but the wrong class throws ClassCastException instead of being reported as
      // missing.
      LinearLayout containerItemPostDateStats = ViewBindings.findChildViewById(rootView, id);
      if (containerItemPostDateStats == null) {
        break missingId;
      }

      id = R.id.list_item_post_category;
      AutoSizeTextView listItemPostCategory = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategory == null) {
        break missingId;
      }

      id = R.id.list_item_post_category_wrapper;
      LinearLayout listItemPostCategoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.list_item_post_comments;
      AutoSizeTextView listItemPostComments = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostComments == null) {
        break missingId;
      }

      id = R.id.list_item_post_date;
      AutoSizeTextView listItemPostDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostDate == null) {
        break missingId;
      }

      // The root cast sits after the first four lookups, so a missing one of those is reported
      // before a root of the wrong type. Photo, shares, title and video are searched only once the
      // root has been cast as a RelativeLayout.
      RelativeLayout listItemPostDetailsContainer = (RelativeLayout) rootView;

      id = R.id.list_item_post_photo;
      // For example, if photo and video are both absent, the block is left here with id set to
      // list_item_post_photo, so only the photo is named and video is never searched.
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

      // Arguments follow the constructor's order; several share the AutoSizeTextView type, so two
      // of them swapped would still compile and bind the wrong views to fields.
      return new ViewDetailsContainerWCategoryBinding((RelativeLayout) rootView,
          containerItemPostDateStats, listItemPostCategory, listItemPostCategoryWrapper,
          listItemPostComments, listItemPostDate, listItemPostDetailsContainer, listItemPostPhoto,
          listItemPostShares, listItemPostTitle, listItemPostVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name that getResourceName returns for the first
    // missing view's id, including its package, type and entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
