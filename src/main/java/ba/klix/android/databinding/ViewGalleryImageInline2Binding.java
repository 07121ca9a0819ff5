/*
 * Binds the inline gallery layout variant whose FrameLayout root also serves as the
 * galleryImageView field, alongside an aspect-ratio image and a caption. The inflate overloads
 * delegate to bind, which checks the image before the caption and throws with the ID of the first
 * missing child.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AspectRatioImageView;

public final class ViewGalleryImageInline2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout galleryImageView;

  @NonNull
  public final AspectRatioImageView galleryImageViewImage;

  @NonNull
  public final TextView galleryImageViewImageDescription;

  private ViewGalleryImageInline2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout galleryImageView, @NonNull AspectRatioImageView galleryImageViewImage,
      @NonNull TextView galleryImageViewImageDescription) {
    this.rootView = rootView;
    this.galleryImageView = galleryImageView;
    this.galleryImageViewImage = galleryImageViewImage;
    this.galleryImageViewImageDescription = galleryImageViewImageDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryImageInline2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryImageInline2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the parent is used only for layout parameters. Attaching,
    // when requested, happens through addView, so the same inflated root is passed to bind.
    View root = inflater.inflate(R.layout.view_gallery_image_inline_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryImageInline2Binding bind(@NonNull View rootView) {
    // The root itself is exposed as galleryImageView, so this cast and the one in the return both
    // require the layout's top view to be a FrameLayout. Otherwise a ClassCastException occurs
    // before any lookup.
    FrameLayout galleryImageView = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.gallery_image_view_image;
      AspectRatioImageView galleryImageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageViewImage == null) {
        break missingId;
      }

      id = R.id.gallery_image_view_imageDescription;
      TextView galleryImageViewImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageViewImageDescription == null) {
        break missingId;
      }

      return new ViewGalleryImageInline2Binding((FrameLayout) rootView, galleryImageView,
          galleryImageViewImage, galleryImageViewImageDescription);
    }
    // Reached only through a break, so id holds the child ID whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
