/*
 * Binds the category screen layout to typed fields, looking up each required child view by id once
 * so callers never search the view tree themselves. Both inflate overloads end in bind, and bind
 * can also be called on a root that was inflated elsewhere; the result keeps the root plus six
 * children found under it. A missing view makes bind throw a NullPointerException naming its id,
 * so a layout change that drops or renames a view fails at the first inflation rather than later,
 * when the view is used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AnimatedTitle;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout activityCategoryAppbar;

  @NonNull
  public final FrameLayout activityCategoryContent;

  @NonNull
  public final ImageView activityCategoryToolbarBack;

  @NonNull
  public final ImageView activityCategoryToolbarSearch;

  @NonNull
  public final FrameLayout activityCategoryToolbarWrapper;

  /**
   * Not found by id: bind casts the root into this field, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout activityRevealRoot;

  @NonNull
  public final AnimatedTitle ivCategory;

  private ActivityCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout activityCategoryAppbar, @NonNull FrameLayout activityCategoryContent,
      @NonNull ImageView activityCategoryToolbarBack,
      @NonNull ImageView activityCategoryToolbarSearch,
      @NonNull FrameLayout activityCategoryToolbarWrapper,
      @NonNull LinearLayout activityRevealRoot, @NonNull AnimatedTitle ivCategory) {
    this.rootView = rootView;
    this.activityCategoryAppbar = activityCategoryAppbar;
    this.activityCategoryContent = activityCategoryContent;
    this.activityCategoryToolbarBack = activityCategoryToolbarBack;
    this.activityCategoryToolbarSearch = activityCategoryToolbarSearch;
    this.activityCategoryToolbarWrapper = activityCategoryToolbarWrapper;
    this.activityRevealRoot = activityRevealRoot;
    this.ivCategory = ivCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, because LayoutInflater with
    // attach set to true returns the parent, not the layout root that bind needs; passing parent
    // still gives the root layout params that fit it.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each step writes its id before the lookup, so the first view missing in this order is the
    // one reported and the later lookups are skipped.
    missingId: {
      id = R.id.activity_category_appbar;
      AppBarLayout activityCategoryAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryAppbar == null) {
        break missingId;
      }

      id = R.id.activity_category_content;
      FrameLayout activityCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryContent == null) {
        break missingId;
      }

      id = R.id.activity_category_toolbar_back;
      ImageView activityCategoryToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryToolbarBack == null) {
        break missingId;
      }

      id = R.id.activity_category_toolbar_search;
      ImageView activityCategoryToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryToolbarSearch == null) {
        break missingId;
      }

      id = R.id.activity_category_toolbar_wrapper;
      FrameLayout activityCategoryToolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryToolbarWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout.
      LinearLayout activityRevealRoot = (LinearLayout) rootView;

      id = R.id.iv_category;
      AnimatedTitle ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      return new ActivityCategoryBinding((LinearLayout) rootView, activityCategoryAppbar,
          activityCategoryContent, activityCategoryToolbarBack, activityCategoryToolbarSearch,
          activityCategoryToolbarWrapper, activityRevealRoot, ivCategory);
    }
    // Turns the numeric id into its resource name, in the form package:id/iv_category, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
