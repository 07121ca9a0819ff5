/*
 * Wraps an inflated avatar-color layout whose root is a RoundedCornerLayout containing one image
 * view. inflate produces the root and passes it to bind. bind finds the image by ID and builds the
 * object, or throws an exception naming the missing ID.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.RoundedCornerLayout;

public final class ViewAvatarColorBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLayout rootView;

  /**
   * The only child this binding looks up; any other children of the root are not exposed.
   */
  @NonNull
  public final ImageView viewAvatarColorImage;

  private ViewAvatarColorBinding(@NonNull RoundedCornerLayout rootView,
      @NonNull ImageView viewAvatarColorImage) {
    this.rootView = rootView;
    this.viewAvatarColorImage = viewAvatarColorImage;
  }

  @Override
  @NonNull
  public RoundedCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_avatar_color, parent, false);
    // Inflating with false and then calling addView keeps the returned view the layout root;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarColorBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, this block has one exit to the error path, taken only when the image
    // ID is not found under rootView.
    missingId: {
      id = R.id.view_avatar_color_image;
      ImageView viewAvatarColorImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarColorImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RoundedCornerLayout.
      return new ViewAvatarColorBinding((RoundedCornerLayout) rootView, viewAvatarColorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
