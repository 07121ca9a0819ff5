/*
 * Binds the inline gallery layout with a LinearLayout root, a plain View kept as the bottom line,
 * and an aspect-ratio image. bind casts the root, then looks up the bottom line before the image,
 * so if both are absent the exception reports the bottom line's ID.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AspectRatioImageView;

public final class ViewGalleryImageInlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout galleryImageView;

  @NonNull
  public final View galleryImageViewBottomLine;

  @NonNull
  public final AspectRatioImageView galleryImageViewImage;

  private ViewGalleryImageInlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout galleryImageView, @NonNull View galleryImageViewBottomLine,
      @NonNull AspectRatioImageView galleryImageViewImage) {
    this.rootView = rootView;
    this.galleryImageView = galleryImageView;
    this.galleryImageViewBottomLine = galleryImageViewBottomLine;
    this.galleryImageViewImage = galleryImageViewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryImageInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryImageInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters during inflation. attachToParent
    // decides separately whether addView puts the result into it.
    View root = inflater.inflate(R.layout.view_gallery_image_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryImageInlineBinding bind(@NonNull View rootView) {
    // galleryImageView is the root cast to LinearLayout, the same object later stored as rootView.
    // A layout whose top view is another type fails here with a ClassCastException.
    LinearLayout galleryImageView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.gallery_image_view_bottom_line;
      // The bottom line is kept as a plain View, so a view of any type with this ID satisfies the
      // lookup.
      View galleryImageViewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageViewBottomLine == null) {
        break missingId;
      }

      id = R.id.gallery_image_view_image;
      AspectRatioImageView galleryImageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageViewImage == null) {
        break missingId;
      }

      return new ViewGalleryImageInlineBinding((LinearLayout) rootView, galleryImageView,
          galleryImageViewBottomLine, galleryImageViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
