/*
 * Gives typed access to the view_profile_header layout: an avatar image inside a wrapper, a
 * username text, and the RelativeLayout root, which is also exposed as a field. The inflate
 * overloads inflate the layout, optionally add it to parent, and delegate to bind. bind finds the
 * avatar and its wrapper, casts the root, then finds the username before it builds the holder.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewProfileHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView viewProfileHeaderAvatar;

  public final FrameLayout viewProfileHeaderAvatarWrapper;

  /**
   * Same object as rootView; filled by casting the root rather than by an id lookup.
   */
  public final RelativeLayout viewProfileHeaderRoot;

  public final TextView viewProfileHeaderUsername;

  private ViewProfileHeaderBinding(RelativeLayout rootView, ImageView viewProfileHeaderAvatar,
      FrameLayout viewProfileHeaderAvatarWrapper, RelativeLayout viewProfileHeaderRoot,
      TextView viewProfileHeaderUsername) {
    this.rootView = rootView;
    this.viewProfileHeaderAvatar = viewProfileHeaderAvatar;
    this.viewProfileHeaderAvatarWrapper = viewProfileHeaderAvatarWrapper;
    this.viewProfileHeaderRoot = viewProfileHeaderRoot;
    this.viewProfileHeaderUsername = viewProfileHeaderUsername;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewProfileHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent serves only for layout parameters; with attachToParent
   * true it must be non-null, since addView is called on it.
   */
  public static ViewProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewProfileHeaderBinding bind(View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // Order of checks: avatar, avatar wrapper, root cast, username. The first failure decides
    // whether the caller sees a missing-view NullPointerException or a ClassCastException.
    missingId: {
      id = R.id.view_profile_header_avatar;
      ImageView viewProfileHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.view_profile_header_avatar_wrapper;
      FrameLayout viewProfileHeaderAvatarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileHeaderAvatarWrapper == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-RelativeLayout root that has the avatar and wrapper
      // throws ClassCastException here, even if the username is also missing.
      RelativeLayout viewProfileHeaderRoot = (RelativeLayout) rootView;

      // Example: with the avatar and wrapper present but no username, id ends as
      // view_profile_header_username and the message carries that resource name.
      id = R.id.view_profile_header_username;
      TextView viewProfileHeaderUsername = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileHeaderUsername == null) {
        break missingId;
      }

      return new ViewProfileHeaderBinding((RelativeLayout) rootView,
          viewProfileHeaderAvatar, viewProfileHeaderAvatarWrapper, viewProfileHeaderRoot,
          viewProfileHeaderUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
