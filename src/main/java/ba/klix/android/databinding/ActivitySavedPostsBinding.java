/*
 * Gives typed, final references to the views of the activity_saved_posts layout, so callers need
 * no lookups of their own. Both inflate overloads create the view tree and pass its root to bind.
 * bind finds each required child by id and only then calls the private constructor, so an instance
 * never holds a null view. If a child is absent, bind stops and throws a NullPointerException
 * naming the missing id.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySavedPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind casts the root itself to LinearLayout and stores that same object here and
   * in rootView.
   */
  @NonNull
  public final LinearLayout activityLoginRoot;

  @NonNull
  public final AppBarLayout activitySettingsAppbar;

  @NonNull
  public final FrameLayout activitySettingsContent;

  @NonNull
  public final Toolbar activitySettingsToolbar;

  @NonNull
  public final TextView iconRightAction;

  private ActivitySavedPostsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLoginRoot, @NonNull AppBarLayout activitySettingsAppbar,
      @NonNull FrameLayout activitySettingsContent, @NonNull Toolbar activitySettingsToolbar,
      @NonNull TextView iconRightAction) {
    this.rootView = rootView;
    this.activityLoginRoot = activityLoginRoot;
    this.activitySettingsAppbar = activitySettingsAppbar;
    this.activitySettingsContent = activitySettingsContent;
    this.activitySettingsToolbar = activitySettingsToolbar;
    this.iconRightAction = iconRightAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root stays detached and gets no layout params from a container.
   */
  @NonNull
  public static ActivitySavedPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root matching layout params; false keeps
    // it detached, and the attach below is done by hand. If attachToParent is true, parent must
    // not be null, or addView fails.
    View root = inflater.inflate(R.layout.activity_saved_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedPostsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException at
      // once.
      LinearLayout activityLoginRoot = (LinearLayout) rootView;

      // Lookups stop at the first miss. If both the app bar and the toolbar are absent, only
      // activity_settings_appbar is reported.
      id = R.id.activity_settings_appbar;
      AppBarLayout activitySettingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppbar == null) {
        break missingId;
      }

      id = R.id.activity_settings_content;
      FrameLayout activitySettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsContent == null) {
        break missingId;
      }

      id = R.id.activity_settings_toolbar;
      Toolbar activitySettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsToolbar == null) {
        break missingId;
      }

      id = R.id.icon_right_action;
      TextView iconRightAction = ViewBindings.findChildViewById(rootView, id);
      if (iconRightAction == null) {
        break missingId;
      }

      return new ActivitySavedPostsBinding((LinearLayout) rootView, activityLoginRoot,
          activitySettingsAppbar, activitySettingsContent, activitySettingsToolbar,
          iconRightAction);
    }
    // getResourceName gives the package-qualified name, such as
    // ba.klix.android:id/icon_right_action when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
