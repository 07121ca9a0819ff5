/*
 * Binds an item layout under a FrameLayout root: an ImageView, three TextViews for date, image
 * count and object name, and four AspectRatioImageViews, namely a large image and left, middle and
 * right thumbnails. inflate builds the tree and hands the root to bind, which resolves all eight
 * children by ID in the order the fields are declared and then constructs the binding. The first
 * child not found stops the search and produces a NullPointerException naming its ID, and children
 * after it are not looked up.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AspectRatioImageView;

public final class ViewNightlifeGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from R.id.imageView, the only child ID here without the item prefix, and checked
   * first in bind.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView viewNightlifeGalleryItemDate;

  @NonNull
  public final TextView viewNightlifeGalleryItemImagesCount;

  @NonNull
  public final AspectRatioImageView viewNightlifeGalleryItemLargeImage;

  @NonNull
  public final AspectRatioImageView viewNightlifeGalleryItemLeftThumb;

  @NonNull
  public final AspectRatioImageView viewNightlifeGalleryItemMiddleThumb;

  @NonNull
  public final TextView viewNightlifeGalleryItemObjectName;

  @NonNull
  public final AspectRatioImageView viewNightlifeGalleryItemRightThumb;

  private ViewNightlifeGalleryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView viewNightlifeGalleryItemDate,
      @NonNull TextView viewNightlifeGalleryItemImagesCount,
      @NonNull AspectRatioImageView viewNightlifeGalleryItemLargeImage,
      @NonNull AspectRatioImageView viewNightlifeGalleryItemLeftThumb,
      @NonNull AspectRatioImageView viewNightlifeGalleryItemMiddleThumb,
      @NonNull TextView viewNightlifeGalleryItemObjectName,
      @NonNull AspectRatioImageView viewNightlifeGalleryItemRightThumb) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.viewNightlifeGalleryItemDate = viewNightlifeGalleryItemDate;
    this.viewNightlifeGalleryItemImagesCount = viewNightlifeGalleryItemImagesCount;
    this.viewNightlifeGalleryItemLargeImage = viewNightlifeGalleryItemLargeImage;
    this.viewNightlifeGalleryItemLeftThumb = viewNightlifeGalleryItemLeftThumb;
    this.viewNightlifeGalleryItemMiddleThumb = viewNightlifeGalleryItemMiddleThumb;
    this.viewNightlifeGalleryItemObjectName = viewNightlifeGalleryItemObjectName;
    this.viewNightlifeGalleryItemRightThumb = viewNightlifeGalleryItemRightThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNightlifeGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNightlifeGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the FrameLayout root for bind; when
    // attachToParent is true, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_nightlife_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNightlifeGalleryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if the first five children exist but the middle thumb is absent, id holds
    // R.id.view_nightlife_gallery_item_middle_thumb at the break. The object name and right thumb
    // are never searched, and the message is the fixed prefix followed by that resource's name
    // from getResourceName.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view_nightlife_gallery_item_date;
      TextView viewNightlifeGalleryItemDate = ViewBindings.findChildViewById(rootView, id);
      if (viewNightlifeGalleryItemDate == null) {
        break missingId;
      }

      id = R.id.view_nightlife_gallery_item_images_count;
      TextView viewNightlifeGalleryItemImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (viewNightlifeGalleryItemImagesCount == null) {
        break missingId;
      }

      id = R.id.view_nightlife_gallery_item_large_image;
      // The generic lookup casts to AspectRatioImageView; a view of another class under this ID
      // throws ClassCastException here and never reaches the missing-ID path.
      AspectRatioImageView viewNightlifeGalleryItemLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (viewNightlifeGalleryItemLargeImage == null) {
        break missingId;
      }

      id = R.id.view_nightlife_gallery_item_left_thumb;
      AspectRatioImageView viewNightlifeGalleryItemLeftThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewNightlifeGalleryItemLeftThumb == null) {
        break missingId;
      }

      id = R.id.view_nightlife_gallery_item_middle_thumb;
      AspectRatioImageView viewNightlifeGalleryItemMiddleThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewNightlifeGalleryItemMiddleThumb == null) {
        break missingId;
      }

      id = R.id.view_nightlife_gallery_item_object_name;
      TextView viewNightlifeGalleryItemObjectName = ViewBindings.findChildViewById(rootView, id);
      if (viewNightlifeGalleryItemObjectName == null) {
        break missingId;
      }

      id = R.id.view_nightlife_gallery_item_right_thumb;
      AspectRatioImageView viewNightlifeGalleryItemRightThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewNightlifeGalleryItemRightThumb == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout throws ClassCastException if bind receives a view of
      // another type; the other arguments follow declaration order.
      return new ViewNightlifeGalleryItemBinding((FrameLayout) rootView, imageView,
          viewNightlifeGalleryItemDate, viewNightlifeGalleryItemImagesCount,
          viewNightlifeGalleryItemLargeImage, viewNightlifeGalleryItemLeftThumb,
          viewNightlifeGalleryItemMiddleThumb, viewNightlifeGalleryItemObjectName,
          viewNightlifeGalleryItemRightThumb);
    }
    // getResourceName turns the numeric ID into its name for the message; if the ID is unknown to
    // these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
