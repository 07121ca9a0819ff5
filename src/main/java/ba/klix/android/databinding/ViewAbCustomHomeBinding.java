/*
 * Binds a custom home view with a FrameLayout root, an ImageView icon and a TextView title. The
 * inflate overloads lead to bind, which resolves the icon and then the title. bind constructs the
 * holder only when both exist, and otherwise throws naming the first id not found.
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

public final class ViewAbCustomHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from R.id.view_ab_custom_home_icon; a view of the wrong class with this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView viewAbCustomHomeIcon;

  @NonNull
  public final TextView viewAbCustomHomeTitle;

  /**
   * Private, so the icon and title are checked for null in bind before this runs.
   */
  private ViewAbCustomHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView viewAbCustomHomeIcon, @NonNull TextView viewAbCustomHomeTitle) {
    this.rootView = rootView;
    this.viewAbCustomHomeIcon = viewAbCustomHomeIcon;
    this.viewAbCustomHomeTitle = viewAbCustomHomeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAbCustomHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAbCustomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the view's own root for bind; it is attached to parent below only on
    // request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.view_ab_custom_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAbCustomHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_ab_custom_home_icon;
      // Checked first, so when both children are missing the message names the icon id.
      ImageView viewAbCustomHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewAbCustomHomeIcon == null) {
        break missingId;
      }

      id = R.id.view_ab_custom_home_title;
      TextView viewAbCustomHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAbCustomHomeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewAbCustomHomeBinding((FrameLayout) rootView, viewAbCustomHomeIcon,
          viewAbCustomHomeTitle);
    }
    // Converts the int id of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
