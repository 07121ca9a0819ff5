/*
 * Binds the views of the activity_main layout to typed fields so callers can reach them without
 * repeated lookups. A binding comes either from inflate, which builds the layout from resources
 * and hands the new root to bind, or from bind called directly on a view tree inflated elsewhere.
 * bind looks up fifteen child ids in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names it. Only when all fifteen are found does it call the private
 * constructor, so no field of a returned binding is null. The root must be a DrawerLayout, and
 * that one object backs both getRoot and activityMainDrawerLayout.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AnimatedTitle;
import ba.klix.android.ui.widgets.BottomTabBar;
import ba.klix.android.ui.widgets.MenuLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to DrawerLayout, so a root of any other
   * type throws ClassCastException once the first two lookups succeed.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomTabBar activityMainBottomTabBar;

  @NonNull
  public final FrameLayout activityMainContent;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final DrawerLayout activityMainDrawerLayout;

  @NonNull
  public final MenuLayout activityMainDrawerMenu;

  @NonNull
  public final ImageView activityMainPremium;

  @NonNull
  public final RelativeLayout activityMainSettings;

  @NonNull
  public final AnimatedTitle animatedTitle;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final ImageView iconRightAction;

  @NonNull
  public final ImageView listItemCategoryIndicator;

  @NonNull
  public final ImageButton notificationsButton;

  @NonNull
  public final View paddingLeft;

  @NonNull
  public final ImageButton reportNews;

  @NonNull
  public final LinearLayout tabIconsHolder;

  @NonNull
  public final TextView title1;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomTabBar activityMainBottomTabBar, @NonNull FrameLayout activityMainContent,
      @NonNull DrawerLayout activityMainDrawerLayout, @NonNull MenuLayout activityMainDrawerMenu,
      @NonNull ImageView activityMainPremium, @NonNull RelativeLayout activityMainSettings,
      @NonNull AnimatedTitle animatedTitle, @NonNull ImageView iconMenu,
      @NonNull ImageView iconRightAction, @NonNull ImageView listItemCategoryIndicator,
      @NonNull ImageButton notificationsButton, @NonNull View paddingLeft,
      @NonNull ImageButton reportNews, @NonNull LinearLayout tabIconsHolder,
      @NonNull TextView title1, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.activityMainBottomTabBar = activityMainBottomTabBar;
    this.activityMainContent = activityMainContent;
    this.activityMainDrawerLayout = activityMainDrawerLayout;
    this.activityMainDrawerMenu = activityMainDrawerMenu;
    this.activityMainPremium = activityMainPremium;
    this.activityMainSettings = activityMainSettings;
    this.animatedTitle = animatedTitle;
    this.iconMenu = iconMenu;
    this.iconRightAction = iconRightAction;
    this.listItemCategoryIndicator = listItemCategoryIndicator;
    this.notificationsButton = notificationsButton;
    this.paddingLeft = paddingLeft;
    this.reportNews = reportNews;
    this.tabIconsHolder = tabIconsHolder;
    this.title1 = title1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere;
   * the caller places getRoot itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return the parent instead of the
    // layout's own root, and bind needs that root. A non-null parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return, so control reaches
    // the throw below with id still holding the id that failed. Because the lookups run in this
    // order, if both icon_menu and toolbar are absent the message names icon_menu.
    missingId: {
      id = R.id.activity_main_bottom_tab_bar;
      BottomTabBar activityMainBottomTabBar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBottomTabBar == null) {
        break missingId;
      }

      id = R.id.activity_main_content;
      FrameLayout activityMainContent = ViewBindings.findChildViewById(rootView, id);
      if (activityMainContent == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check.
      DrawerLayout activityMainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.activity_main_drawer_menu;
      MenuLayout activityMainDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDrawerMenu == null) {
        break missingId;
      }

      id = R.id.activity_main_premium;
      ImageView activityMainPremium = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPremium == null) {
        break missingId;
      }

      id = R.id.activity_main_settings;
      RelativeLayout activityMainSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityMainSettings == null) {
        break missingId;
      }

      id = R.id.animated_title;
      AnimatedTitle animatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (animatedTitle == null) {
        break missingId;
      }

      id = R.id.icon_menu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.icon_right_action;
      ImageView iconRightAction = ViewBindings.findChildViewById(rootView, id);
      if (iconRightAction == null) {
        break missingId;
      }

      id = R.id.list_item_category_indicator;
      ImageView listItemCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategoryIndicator == null) {
        break missingId;
      }

      id = R.id.notificationsButton;
      ImageButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.paddingLeft;
      View paddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (paddingLeft == null) {
        break missingId;
      }

      id = R.id.reportNews;
      ImageButton reportNews = ViewBindings.findChildViewById(rootView, id);
      if (reportNews == null) {
        break missingId;
      }

      id = R.id.tab_icons_holder;
      LinearLayout tabIconsHolder = ViewBindings.findChildViewById(rootView, id);
      if (tabIconsHolder == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, activityMainBottomTabBar,
          activityMainContent, activityMainDrawerLayout, activityMainDrawerMenu, activityMainPremium,
          activityMainSettings, animatedTitle, iconMenu, iconRightAction, listItemCategoryIndicator,
          notificationsButton, paddingLeft, reportNews, tabIconsHolder, title1, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block. A layout variant that lacks any of
    // these ids fails here, when it is bound, rather than later at first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
