/*
 * Holds typed references to the views of the activity_notifications layout, whose LinearLayout
 * root holds an app bar, a toolbar, a message container, a list and a settings button. Both
 * inflate methods build the tree from that layout and hand it to bind, which checks five child ids
 * in a fixed order and fails on the first one missing, so every field of a returned binding is
 * set.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, not a child; bind fills it with the root itself.
   */
  @NonNull
  public final LinearLayout activityLoginRoot;

  @NonNull
  public final AppBarLayout activitySettingsAppbar;

  @NonNull
  public final Toolbar activitySettingsToolbar;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button openSettings;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLoginRoot, @NonNull AppBarLayout activitySettingsAppbar,
      @NonNull Toolbar activitySettingsToolbar, @NonNull LinearLayout containerMessage,
      @NonNull ListView listView, @NonNull Button openSettings) {
    this.rootView = rootView;
    this.activityLoginRoot = activityLoginRoot;
    this.activitySettingsAppbar = activitySettingsAppbar;
    this.activitySettingsToolbar = activitySettingsToolbar;
    this.containerMessage = containerMessage;
    this.listView = listView;
    this.openSettings = openSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element are not turned into layout
    // params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false leaves attaching
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // If this is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any id lookup
      // runs.
      LinearLayout activityLoginRoot = (LinearLayout) rootView;

      // Lookups run in field order, so if both the toolbar and the list are absent the exception
      // names the toolbar, the earlier one.
      id = R.id.activity_settings_appbar;
      AppBarLayout activitySettingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppbar == null) {
        break missingId;
      }

      id = R.id.activity_settings_toolbar;
      Toolbar activitySettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsToolbar == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.open_settings;
      Button openSettings = ViewBindings.findChildViewById(rootView, id);
      if (openSettings == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((LinearLayout) rootView, activityLoginRoot,
          activitySettingsAppbar, activitySettingsToolbar, containerMessage, listView,
          openSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
