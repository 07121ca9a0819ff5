/*
 * Binds a layout that is only a GridView, exposing it both as the root and as viewGalleryGrid;
 * bind checks for null and casts instead of looking up children.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

public final class ViewGalleryGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView viewGalleryGrid;

  private ViewGalleryGridBinding(@NonNull GridView rootView, @NonNull GridView viewGalleryGrid) {
    this.rootView = rootView;
    this.viewGalleryGrid = viewGalleryGrid;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attaching happens after, through addView, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_gallery_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryGridBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridView throws ClassCastException.
    GridView viewGalleryGrid = (GridView) rootView;
    return new ViewGalleryGridBinding((GridView) rootView, viewGalleryGrid);
  }
}
