/*
 * Binds a FrameLayout-rooted layout holding one required ImageView, profileIcon. The inflate
 * overloads create the view and hand it to bind. bind finds the icon under the root and builds the
 * binding, or throws with the icon's resource name when it is absent. Both fields are final and
 * non-null once construction succeeds.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

/**
 * ViewBinding for view_tab_my_profile.xml
 *
 */
public final class ViewTabMyProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView profileIcon;

  private ViewTabMyProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView profileIcon) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps layout params correct whether or not
    // the caller attaches it. The one-argument overload passes a null parent and false.
    View root = inflater.inflate(R.layout.view_tab_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabMyProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set to R.id.profile_icon before the search, so a miss breaks out with that id ready
    // for the error message.
    missingId: {
      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise ClassCastException is thrown even though the
      // icon was found.
      return new ViewTabMyProfileBinding((FrameLayout) rootView, profileIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
