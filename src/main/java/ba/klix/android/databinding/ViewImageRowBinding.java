/*
 * Binds a row layout under a LinearLayout root that holds an image, a name label and a FrameLayout
 * remove control. bind looks up the three children by ID in the order image, name, remove, and
 * stops at the first one that is absent, throwing with its ID. Only when all three exist is the
 * root cast and the binding built.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewImageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewFileRowImageView;

  @NonNull
  public final TextView viewFileRowName;

  @NonNull
  public final FrameLayout viewFileRowRemove;

  private ViewImageRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewFileRowImageView, @NonNull TextView viewFileRowName,
      @NonNull FrameLayout viewFileRowRemove) {
    this.rootView = rootView;
    this.viewFileRowImageView = viewFileRowImageView;
    this.viewFileRowName = viewFileRowName;
    this.viewFileRowRemove = viewFileRowRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The row joins it through addView when
    // attachToParent is true; otherwise it stays detached.
    View root = inflater.inflate(R.layout.view_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_file_row_imageView;
      ImageView viewFileRowImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewFileRowImageView == null) {
        break missingId;
      }

      id = R.id.view_file_row_name;
      TextView viewFileRowName = ViewBindings.findChildViewById(rootView, id);
      if (viewFileRowName == null) {
        break missingId;
      }

      id = R.id.view_file_row_remove;
      // Assigned to a FrameLayout variable, so the view with this ID must be a FrameLayout or a
      // subclass, or a ClassCastException is thrown here.
      FrameLayout viewFileRowRemove = ViewBindings.findChildViewById(rootView, id);
      if (viewFileRowRemove == null) {
        break missingId;
      }

      return new ViewImageRowBinding((LinearLayout) rootView, viewFileRowImageView,
          viewFileRowName, viewFileRowRemove);
    }
    // If, say, the name view is missing, the image lookup has already succeeded, so id is the name
    // ID when this line resolves it to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
