/*
 * Gives typed access to the image and caption views of one inflated gallery layout. Both inflate
 * overloads end in bind, which finds each required child by ID, casts the root to FrameLayout, and
 * then either returns a binding that holds all three views or throws naming the first ID it did
 * not find.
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

import com.github.chrisbanes.photoview.PhotoView;

public final class ViewGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView viewGalleryImage;

  @NonNull
  public final TextView viewGalleryImageDescription;

  private ViewGalleryImageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView viewGalleryImage, @NonNull TextView viewGalleryImageDescription) {
    this.rootView = rootView;
    this.viewGalleryImage = viewGalleryImage;
    this.viewGalleryImageDescription = viewGalleryImageDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The explicit addView below
    // does any attaching, and the inflated view itself is what gets bound.
    View root = inflater.inflate(R.layout.view_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. For
    // example, a found image with a missing caption leaves id at the caption ID, which the
    // exception then reports.
    missingId: {
      id = R.id.view_gallery_image;
      PhotoView viewGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryImage == null) {
        break missingId;
      }

      id = R.id.view_gallery_imageDescription;
      TextView viewGalleryImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryImageDescription == null) {
        break missingId;
      }

      return new ViewGalleryImageBinding((FrameLayout) rootView, viewGalleryImage,
          viewGalleryImageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
