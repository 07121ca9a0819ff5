/*
 * Holds final, typed references to the fourteen required views of the activity_search layout,
 * whose root is a CoordinatorLayout. The inflate overloads create the tree from that layout and
 * hand its root to bind. bind looks up each child by id in a fixed order and builds an instance
 * only when all of them were found. The first id that cannot be found ends bind with a
 * NullPointerException naming it. Callers read the public fields directly; there is no setter and
 * no other state.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated root itself, cast in bind only after every lookup has
   * succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activitySearchCategory;

  @NonNull
  public final FrameLayout activitySearchCategoryWrapper;

  @NonNull
  public final LinearLayout activitySearchContent;

  @NonNull
  public final TextView activitySearchDate;

  @NonNull
  public final FrameLayout activitySearchDateWrapper;

  @NonNull
  public final LinearLayout activitySearchEmptyView;

  @NonNull
  public final LinearLayout activitySearchFilters;

  @NonNull
  public final FrameLayout activitySearchFragment;

  @NonNull
  public final SwipeRefreshRecyclerView activitySearchRecycler;

  @NonNull
  public final SwipeRefreshLayout activitySearchSwipeRefreshLayout;

  @NonNull
  public final TabLayout activitySearchTabs;

  @NonNull
  public final FlowLayout activitySearchTagsView;

  @NonNull
  public final ScrollView activitySearchTagsWrapper;

  @NonNull
  public final Toolbar activitySearchToolbar;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activitySearchCategory,
      @NonNull FrameLayout activitySearchCategoryWrapper,
      @NonNull LinearLayout activitySearchContent, @NonNull TextView activitySearchDate,
      @NonNull FrameLayout activitySearchDateWrapper,
      @NonNull LinearLayout activitySearchEmptyView, @NonNull LinearLayout activitySearchFilters,
      @NonNull FrameLayout activitySearchFragment,
      @NonNull SwipeRefreshRecyclerView activitySearchRecycler,
      @NonNull SwipeRefreshLayout activitySearchSwipeRefreshLayout,
      @NonNull TabLayout activitySearchTabs, @NonNull FlowLayout activitySearchTagsView,
      @NonNull ScrollView activitySearchTagsWrapper, @NonNull Toolbar activitySearchToolbar) {
    this.rootView = rootView;
    this.activitySearchCategory = activitySearchCategory;
    this.activitySearchCategoryWrapper = activitySearchCategoryWrapper;
    this.activitySearchContent = activitySearchContent;
    this.activitySearchDate = activitySearchDate;
    this.activitySearchDateWrapper = activitySearchDateWrapper;
    this.activitySearchEmptyView = activitySearchEmptyView;
    this.activitySearchFilters = activitySearchFilters;
    this.activitySearchFragment = activitySearchFragment;
    this.activitySearchRecycler = activitySearchRecycler;
    this.activitySearchSwipeRefreshLayout = activitySearchSwipeRefreshLayout;
    this.activitySearchTabs = activitySearchTabs;
    this.activitySearchTagsView = activitySearchTagsView;
    this.activitySearchTagsWrapper = activitySearchTagsWrapper;
    this.activitySearchToolbar = activitySearchToolbar;
  }

  /**
   * Returns the root as CoordinatorLayout rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent; the new view tree is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root. Attaching waits for
    // attachToParent so the inflater returns the root rather than the parent. If attachToParent is
    // set while parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // break missingId jumps past the return to the throw below; the block cannot end any other
    // way, since its last statement returns.
    missingId: {
      id = R.id.activity_search_category;
      // findChildViewById searches only below the root and returns null when nothing matches. Its
      // result type comes from the variable it is assigned to, so a view of another class with
      // this id throws ClassCastException here.
      TextView activitySearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCategory == null) {
        break missingId;
      }

      id = R.id.activity_search_category_wrapper;
      FrameLayout activitySearchCategoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.activity_search_content;
      LinearLayout activitySearchContent = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchContent == null) {
        break missingId;
      }

      id = R.id.activity_search_date;
      TextView activitySearchDate = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchDate == null) {
        break missingId;
      }

      id = R.id.activity_search_date_wrapper;
      FrameLayout activitySearchDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchDateWrapper == null) {
        break missingId;
      }

      id = R.id.activity_search_empty_view;
      LinearLayout activitySearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchEmptyView == null) {
        break missingId;
      }

      id = R.id.activity_search_filters;
      LinearLayout activitySearchFilters = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchFilters == null) {
        break missingId;
      }

      id = R.id.activity_search_fragment;
      FrameLayout activitySearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchFragment == null) {
        break missingId;
      }

      id = R.id.activity_search_recycler;
      SwipeRefreshRecyclerView activitySearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchRecycler == null) {
        break missingId;
      }

      id = R.id.activity_search_swipe_refresh_layout;
      SwipeRefreshLayout activitySearchSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.activity_search_tabs;
      TabLayout activitySearchTabs = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchTabs == null) {
        break missingId;
      }

      id = R.id.activity_search_tags_view;
      FlowLayout activitySearchTagsView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchTagsView == null) {
        break missingId;
      }

      // Order matters only for the report: with tags_view and tags_wrapper both missing, the
      // message names activity_search_tags_view.
      id = R.id.activity_search_tags_wrapper;
      ScrollView activitySearchTagsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchTagsWrapper == null) {
        break missingId;
      }

      id = R.id.activity_search_toolbar;
      Toolbar activitySearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchToolbar == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after all fourteen lookups pass.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, activitySearchCategory,
          activitySearchCategoryWrapper, activitySearchContent, activitySearchDate,
          activitySearchDateWrapper, activitySearchEmptyView, activitySearchFilters,
          activitySearchFragment, activitySearchRecycler, activitySearchSwipeRefreshLayout,
          activitySearchTabs, activitySearchTagsView, activitySearchTagsWrapper,
          activitySearchToolbar);
    }
    // Yields the package-qualified name, for example ba.klix.android:id/activity_search_toolbar
    // when the final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as a NullPointerException at whichever inflate or bind
    // call triggered it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
