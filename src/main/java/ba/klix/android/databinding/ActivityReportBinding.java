/*
 * Holds typed references to the activity_report layout: a LinearLayout root with an app bar, a
 * content frame, a toolbar and a right-side icon. The inflate methods build the tree and pass it
 * to bind, which looks up the four children by id in order and throws on the first missing one.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root itself, so this one can never be reported
   * missing.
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
  public final ImageView iconRightAction;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLoginRoot, @NonNull AppBarLayout activitySettingsAppbar,
      @NonNull FrameLayout activitySettingsContent, @NonNull Toolbar activitySettingsToolbar,
      @NonNull ImageView iconRightAction) {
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

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done by addView below, which throws
    // NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing child could be reported.
      LinearLayout activityLoginRoot = (LinearLayout) rootView;

      id = R.id.activity_settings_appbar;
      AppBarLayout activitySettingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppbar == null) {
        break missingId;
      }

      // Checked after the app bar, so with both absent the message names the app bar id.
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
      ImageView iconRightAction = ViewBindings.findChildViewById(rootView, id);
      if (iconRightAction == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views.
      return new ActivityReportBinding((LinearLayout) rootView, activityLoginRoot,
          activitySettingsAppbar, activitySettingsContent, activitySettingsToolbar, iconRightAction);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
