/*
 * Binds a layout made of a FrameLayout root around one PhotoView. inflate creates the tree and
 * passes the root to bind, which finds the PhotoView by ID or throws a NullPointerException naming
 * the ID.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class ViewNightlifeImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView viewNightlifeImage;

  private ViewNightlifeImageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView viewNightlifeImage) {
    this.rootView = rootView;
    this.viewNightlifeImage = viewNightlifeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNightlifeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNightlifeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's own root, which bind needs; attaching
    // happens below only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_nightlife_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNightlifeImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_nightlife_image;
      // The lookup returns whatever view has this ID, cast to PhotoView; a view of another class
      // throws ClassCastException here.
      PhotoView viewNightlifeImage = ViewBindings.findChildViewById(rootView, id);
      if (viewNightlifeImage == null) {
        break missingId;
      }

      return new ViewNightlifeImageBinding((FrameLayout) rootView, viewNightlifeImage);
    }
    // Reached only through the break above, with id still R.id.view_nightlife_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
