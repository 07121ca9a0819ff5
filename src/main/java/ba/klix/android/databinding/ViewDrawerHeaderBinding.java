/*
 * Gives typed access to a drawer header laid out under a LinearLayout with one icon and one title.
 * inflate creates the layout and passes the root to bind, which looks both children up by id and
 * returns an instance only when both are present, otherwise it throws with the missing id's
 * resource name.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewDrawerOtherIcon;

  @NonNull
  public final TextView viewDrawerOtherTitle;

  private ViewDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewDrawerOtherIcon, @NonNull TextView viewDrawerOtherTitle) {
    this.rootView = rootView;
    this.viewDrawerOtherIcon = viewDrawerOtherIcon;
    this.viewDrawerOtherTitle = viewDrawerOtherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; the optional attach follows through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The icon is checked before the title, so if both are missing the exception names the icon
    // id.
    missingId: {
      id = R.id.view_drawer_other_icon;
      ImageView viewDrawerOtherIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawerOtherIcon == null) {
        break missingId;
      }

      id = R.id.view_drawer_other_title;
      TextView viewDrawerOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawerOtherTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes after both lookups succeed; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ViewDrawerHeaderBinding((LinearLayout) rootView, viewDrawerOtherIcon,
          viewDrawerOtherTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
