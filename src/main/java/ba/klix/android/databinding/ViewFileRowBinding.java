/*
 * Holds typed references to one file row laid out under a LinearLayout: a name label, a
 * FrameLayout used as the remove control and an image. inflate creates the row and hands the root
 * to bind, which requires all three children and either returns a populated instance or throws
 * with the resource name of the first missing id.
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

public final class ViewFileRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewFileRowName;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout viewFileRowRemove;

  @NonNull
  public final ImageView viewImageRowImageView;

  private ViewFileRowBinding(@NonNull LinearLayout rootView, @NonNull TextView viewFileRowName,
      @NonNull FrameLayout viewFileRowRemove, @NonNull ImageView viewImageRowImageView) {
    this.rootView = rootView;
    this.viewFileRowName = viewFileRowName;
    this.viewFileRowRemove = viewFileRowRemove;
    this.viewImageRowImageView = viewImageRowImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFileRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching follows through addView and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_file_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFileRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run name, remove, image; when several are absent the earliest in this order is
    // reported.
    missingId: {
      id = R.id.view_file_row_name;
      TextView viewFileRowName = ViewBindings.findChildViewById(rootView, id);
      if (viewFileRowName == null) {
        break missingId;
      }

      id = R.id.view_file_row_remove;
      FrameLayout viewFileRowRemove = ViewBindings.findChildViewById(rootView, id);
      if (viewFileRowRemove == null) {
        break missingId;
      }

      // This id uses the view_image_row prefix rather than view_file_row, so the layout must
      // define it under that exact name.
      id = R.id.view_image_row_imageView;
      ImageView viewImageRowImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewImageRowImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a wrong root
      // type gives ClassCastException.
      return new ViewFileRowBinding((LinearLayout) rootView, viewFileRowName, viewFileRowRemove,
          viewImageRowImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
