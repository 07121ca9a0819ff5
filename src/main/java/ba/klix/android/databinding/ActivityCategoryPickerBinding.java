/*
 * Binds the category picker layout to typed fields: an app bar, a toolbar, a MenuLayout and the
 * root itself. Inflation goes through inflate, which hands the root to bind. bind resolves the
 * three children by id and stops with a NullPointerException naming the first one it cannot find,
 * so a returned binding never holds a null child.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.MenuLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCategoryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout activityCategoryPickerAppbar;

  @NonNull
  public final MenuLayout activityCategoryPickerCategories;

  @NonNull
  public final Toolbar activityCategoryPickerToolbar;

  /**
   * Holds the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout activityRevealRoot;

  private ActivityCategoryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout activityCategoryPickerAppbar,
      @NonNull MenuLayout activityCategoryPickerCategories,
      @NonNull Toolbar activityCategoryPickerToolbar, @NonNull LinearLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityCategoryPickerAppbar = activityCategoryPickerAppbar;
    this.activityCategoryPickerCategories = activityCategoryPickerCategories;
    this.activityCategoryPickerToolbar = activityCategoryPickerToolbar;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns this layout's root; attaching, when asked
    // for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_category_picker, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryPickerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run app bar, categories, toolbar; if several are absent, only the first in that
    // order is named.
    missingId: {
      id = R.id.activity_category_picker_appbar;
      AppBarLayout activityCategoryPickerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryPickerAppbar == null) {
        break missingId;
      }

      id = R.id.activity_category_picker_categories;
      MenuLayout activityCategoryPickerCategories = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryPickerCategories == null) {
        break missingId;
      }

      id = R.id.activity_category_picker_toolbar;
      Toolbar activityCategoryPickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryPickerToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException before the
      // binding is built.
      LinearLayout activityRevealRoot = (LinearLayout) rootView;

      return new ActivityCategoryPickerBinding((LinearLayout) rootView, activityCategoryPickerAppbar,
          activityCategoryPickerCategories, activityCategoryPickerToolbar, activityRevealRoot);
    }
    // getResourceName gives the entry name for the id held at the break; an id the resources do
    // not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
