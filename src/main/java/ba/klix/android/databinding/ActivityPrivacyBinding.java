/*
 * Holds typed references to the activity_privacy layout: a LinearLayout root with an app bar, a
 * toolbar and two text items. The inflate methods build the tree from that layout and pass it to
 * bind, which looks the four children up by id in order and throws on the first absent one; only a
 * complete set produces a binding.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout activitySettingsAppbar;

  @NonNull
  public final Toolbar activitySettingsToolbar;

  @NonNull
  public final TextView didomiPreferencesItem;

  @NonNull
  public final TextView privacyPolicyItem;

  /**
   * Private, so a binding is made only by bind after every lookup succeeded.
   */
  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout activitySettingsAppbar, @NonNull Toolbar activitySettingsToolbar,
      @NonNull TextView didomiPreferencesItem, @NonNull TextView privacyPolicyItem) {
    this.rootView = rootView;
    this.activitySettingsAppbar = activitySettingsAppbar;
    this.activitySettingsToolbar = activitySettingsToolbar;
    this.didomiPreferencesItem = didomiPreferencesItem;
    this.privacyPolicyItem = privacyPolicyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater; a true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With the app bar and toolbar found but didomiPreferencesItem absent, the checks stop there
      // and the message names that id.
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

      id = R.id.didomiPreferencesItem;
      TextView didomiPreferencesItem = ViewBindings.findChildViewById(rootView, id);
      if (didomiPreferencesItem == null) {
        break missingId;
      }

      id = R.id.privacyPolicyItem;
      TextView privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all four children were found.
      return new ActivityPrivacyBinding((LinearLayout) rootView, activitySettingsAppbar,
          activitySettingsToolbar, didomiPreferencesItem, privacyPolicyItem);
    }
    // getResourceName resolves the id against the root's resources to build the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
