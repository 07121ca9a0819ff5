/*
 * Binds the activity_my_profile_settings layout, a CoordinatorLayout root with an AppBarLayout,
 * TabLayout, Toolbar and ViewPager found beneath it, to typed fields. Both inflate overloads end
 * in bind, which can also wrap an already inflated tree. bind requires all four child ids, checked
 * in the order listed, and throws naming the first one absent, so every field of a returned
 * binding is set. activityRevealRoot and getRoot refer to the same root object.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ba.klix.android.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyProfileSettingsBinding implements ViewBinding {
  /**
   * Holds the root cast to CoordinatorLayout in bind. A root of another type makes that cast throw
   * ClassCastException once all four lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activityMyProfileSettingsAppbar;

  @NonNull
  public final TabLayout activityMyProfileSettingsTabs;

  @NonNull
  public final Toolbar activityMyProfileSettingsToolbar;

  @NonNull
  public final ViewPager activityMyProfileSettingsViewpager;

  /**
   * The root view itself, stored under a second name; it is not searched for by id.
   */
  @NonNull
  public final CoordinatorLayout activityRevealRoot;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ActivityMyProfileSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityMyProfileSettingsAppbar,
      @NonNull TabLayout activityMyProfileSettingsTabs,
      @NonNull Toolbar activityMyProfileSettingsToolbar,
      @NonNull ViewPager activityMyProfileSettingsViewpager,
      @NonNull CoordinatorLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityMyProfileSettingsAppbar = activityMyProfileSettingsAppbar;
    this.activityMyProfileSettingsTabs = activityMyProfileSettingsTabs;
    this.activityMyProfileSettingsToolbar = activityMyProfileSettingsToolbar;
    this.activityMyProfileSettingsViewpager = activityMyProfileSettingsViewpager;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached; the caller
    // must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind expects; true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_my_profile_settings, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block on a null lookup skips the return and keeps in id the last id
    // tried. If the tabs and the viewpager are both missing, the tabs id is reported, since it is
    // looked up first.
    missingId: {
      id = R.id.activity_my_profile_settings_appbar;
      AppBarLayout activityMyProfileSettingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMyProfileSettingsAppbar == null) {
        break missingId;
      }

      id = R.id.activity_my_profile_settings_tabs;
      TabLayout activityMyProfileSettingsTabs = ViewBindings.findChildViewById(rootView, id);
      if (activityMyProfileSettingsTabs == null) {
        break missingId;
      }

      id = R.id.activity_my_profile_settings_toolbar;
      Toolbar activityMyProfileSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMyProfileSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.activity_my_profile_settings_viewpager;
      ViewPager activityMyProfileSettingsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityMyProfileSettingsViewpager == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the view itself.
      CoordinatorLayout activityRevealRoot = (CoordinatorLayout) rootView;

      return new ActivityMyProfileSettingsBinding((CoordinatorLayout) rootView,
          activityMyProfileSettingsAppbar, activityMyProfileSettingsTabs,
          activityMyProfileSettingsToolbar, activityMyProfileSettingsViewpager, activityRevealRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name; the exception is unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
