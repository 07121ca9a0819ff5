/*
 * Wraps the activity_single_photo layout, a FrameLayout root with a PhotoView and a toolbar, each
 * held in a final field. inflate creates the tree, and bind resolves the two children by id before
 * constructing the binding. If a child is missing, bind throws a NullPointerException naming the
 * first id it could not find.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivitySinglePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view itself, stored a second time under this name; bind fills both fields from the
   * same cast.
   */
  @NonNull
  public final FrameLayout activityRevealRoot;

  @NonNull
  public final PhotoView activitySinglePhotoImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySinglePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRevealRoot, @NonNull PhotoView activitySinglePhotoImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityRevealRoot = activityRevealRoot;
    this.activitySinglePhotoImage = activitySinglePhotoImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is a separate step that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePhotoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // first.
      FrameLayout activityRevealRoot = (FrameLayout) rootView;

      id = R.id.activity_single_photo_image;
      PhotoView activitySinglePhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (activitySinglePhotoImage == null) {
        break missingId;
      }

      // Searched after the image, so a layout lacking both views reports
      // activity_single_photo_image.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySinglePhotoBinding((FrameLayout) rootView, activityRevealRoot,
          activitySinglePhotoImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
