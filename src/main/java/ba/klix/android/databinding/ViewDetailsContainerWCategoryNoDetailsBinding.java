/*
 * Wraps one post row whose root is a RelativeLayout, holding typed references to its category
 * label and wrapper, comment, share and date counters, title, photo and video icon. Callers either
 * use inflate, which builds the layout from resources and hands the new root to bind, or call bind
 * directly on a root they already have. bind resolves every child id in a fixed order, so a
 * returned object never holds a null view; otherwise it throws.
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

public final class ViewDetailsContainerWCategoryNoDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeTextView listItemPostCategory;

  @NonNull
  public final LinearLayout listItemPostCategoryWrapper;

  @NonNull
  public final AutoSizeTextView listItemPostComments;

  @NonNull
  public final AutoSizeTextView listItemPostDate;

  /**
   * Refers to the same object as rootView, since bind takes it from the root cast rather than from
   * a child lookup.
   */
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

  private ViewDetailsContainerWCategoryNoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeTextView listItemPostCategory,
      @NonNull LinearLayout listItemPostCategoryWrapper,
      @NonNull AutoSizeTextView listItemPostComments, @NonNull AutoSizeTextView listItemPostDate,
      @NonNull RelativeLayout listItemPostDetailsContainer, @NonNull ImageView listItemPostPhoto,
      @NonNull AutoSizeTextView listItemPostShares, @NonNull AutoSizeTextView listItemPostTitle,
      @NonNull ImageView listItemPostVideo) {
    this.rootView = rootView;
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

  /**
   * Returns the RelativeLayout stored at construction, which is the view a caller places into a
   * hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsContainerWCategoryNoDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-specific layout parameters, and the caller must
    // attach it later by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsContainerWCategoryNoDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach set to false so the inflater can build layout
    // parameters that match the parent type, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.view_details_container_w_category_no_details, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eight children in the order category, wrapper, comments, date, photo, shares, title,
   * video, and takes the details container from the root itself, so when several ids are absent
   * the earliest one in this order is reported.
   */
  @NonNull
  public static ViewDetailsContainerWCategoryNoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // The root cast sits between lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException, and only after the first four children were found.
      RelativeLayout listItemPostDetailsContainer = (RelativeLayout) rootView;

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

      return new ViewDetailsContainerWCategoryNoDetailsBinding((RelativeLayout) rootView,
          listItemPostCategory, listItemPostCategoryWrapper, listItemPostComments, listItemPostDate,
          listItemPostDetailsContainer, listItemPostPhoto, listItemPostShares, listItemPostTitle,
          listItemPostVideo);
    }
    // getResourceName turns the integer id that broke the block into its full resource name, so a
    // missing photo view is reported by its layout id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
