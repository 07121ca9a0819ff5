/*
 * Gives typed access to the view_profile_logout layout: a RelativeLayout root, also exposed as
 * viewProfileLogoutRoot, and a title TextView. The inflate overloads inflate the layout, add it to
 * parent only on request, and then call bind. bind casts the root first and then requires the
 * title child.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewProfileLogoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Aliases rootView; bind assigns the cast root to it rather than looking it up.
   */
  public final RelativeLayout viewProfileLogoutRoot;

  public final TextView viewProfileLogoutTitle;

  private ViewProfileLogoutBinding(RelativeLayout rootView, RelativeLayout viewProfileLogoutRoot,
      TextView viewProfileLogoutTitle) {
    this.rootView = rootView;
    this.viewProfileLogoutRoot = viewProfileLogoutRoot;
    this.viewProfileLogoutTitle = viewProfileLogoutTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewProfileLogoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails with NullPointerException at addView;
   * with false, parent may be null.
   */
  public static ViewProfileLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewProfileLogoutBinding bind(View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before the title is searched.
      RelativeLayout viewProfileLogoutRoot = (RelativeLayout) rootView;

      // This is the only assignment of id. Every break follows it, so id is always set when the
      // resource name is resolved below.
      id = R.id.view_profile_logout_title;
      TextView viewProfileLogoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileLogoutTitle == null) {
        break missingId;
      }

      return new ViewProfileLogoutBinding((RelativeLayout) rootView, viewProfileLogoutRoot,
          viewProfileLogoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
