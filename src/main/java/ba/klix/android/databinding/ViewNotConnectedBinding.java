/*
 * Gives typed access to the views of the view_not_connected layout, either by inflating that
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind. It
 * checks that the icon child exists and casts the root to FrameLayout before building the holder,
 * whose fields are final and never change.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewNotConnectedBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as viewNotConnectedRoot.
   */
  private final FrameLayout rootView;

  public final ImageView viewNotConnectedIcon;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it aliases rootView.
   */
  public final FrameLayout viewNotConnectedRoot;

  private ViewNotConnectedBinding(FrameLayout rootView, ImageView viewNotConnectedIcon,
      FrameLayout viewNotConnectedRoot) {
    this.rootView = rootView;
    this.viewNotConnectedIcon = viewNotConnectedIcon;
    this.viewNotConnectedRoot = viewNotConnectedRoot;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewNotConnectedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters; when attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  public static ViewNotConnectedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_not_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNotConnectedBinding bind(View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.view_not_connected_icon;
      ImageView viewNotConnectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewNotConnectedIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, only after the icon
      // lookup has succeeded.
      FrameLayout viewNotConnectedRoot = (FrameLayout) rootView;

      return new ViewNotConnectedBinding((FrameLayout) rootView, viewNotConnectedIcon,
          viewNotConnectedRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
