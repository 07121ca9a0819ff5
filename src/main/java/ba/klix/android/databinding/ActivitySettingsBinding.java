/*
 * Binds the activity_settings layout, a LinearLayout root holding an app bar, a toolbar and a
 * content frame, to final typed fields. inflate creates the tree and passes its root to bind. bind
 * checks each child id in turn and constructs the binding only when all three are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityLoginRoot;

  @NonNull
  public final AppBarLayout activitySettingsAppbar;

  @NonNull
  public final FrameLayout activitySettingsContent;

  @NonNull
  public final Toolbar activitySettingsToolbar;

  /**
   * Reachable only through bind, so no field is ever null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLoginRoot, @NonNull AppBarLayout activitySettingsAppbar,
      @NonNull FrameLayout activitySettingsContent, @NonNull Toolbar activitySettingsToolbar) {
    this.rootView = rootView;
    this.activityLoginRoot = activityLoginRoot;
    this.activitySettingsAppbar = activitySettingsAppbar;
    this.activitySettingsContent = activitySettingsContent;
    this.activitySettingsToolbar = activitySettingsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without adopting it. The explicit addView then
    // attaches the root only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Cast ahead of the lookups: a root of another type throws ClassCastException before any id
      // is checked.
      LinearLayout activityLoginRoot = (LinearLayout) rootView;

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

      // Checked last, so it is named only when the app bar and the content frame were both found.
      id = R.id.activity_settings_toolbar;
      Toolbar activitySettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsToolbar == null) {
        break missingId;
      }

      // rootView and activityLoginRoot are the same view, cast twice.
      return new ActivitySettingsBinding((LinearLayout) rootView, activityLoginRoot,
          activitySettingsAppbar, activitySettingsContent, activitySettingsToolbar);
    }
    // Turns the numeric id into its resource name, such as
    // ba.klix.android:id/activity_settings_toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
