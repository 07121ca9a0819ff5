/*
 * Holds typed references to the views of the activity_user_followers layout: the coordinator root,
 * an empty-state text, a swipe-refresh recycler, its swipe container and a toolbar. An instance
 * comes either from inflate, which builds the layout and then hands the root to bind, or from bind
 * called on a view tree that already exists. bind resolves each child by id in a fixed order and
 * throws on the first one it cannot find, so an instance it returns holds no null field.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Fields are final and the constructor is private, so bind is the only place an instance is built
 * and all of its checks run first.
 */
public final class ActivityUserFollowersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so anything done to this view is done
   * to getRoot as well.
   */
  @NonNull
  public final CoordinatorLayout activityRevealRoot;

  @NonNull
  public final TextView activityUserFollowersEmptyView;

  @NonNull
  public final SwipeRefreshRecyclerView activityUserFollowersRecycler;

  @NonNull
  public final SwipeRefreshLayout activityUserFollowersSwipeContainer;

  @NonNull
  public final Toolbar activityUserFollowersToolbar;

  private ActivityUserFollowersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityRevealRoot,
      @NonNull TextView activityUserFollowersEmptyView,
      @NonNull SwipeRefreshRecyclerView activityUserFollowersRecycler,
      @NonNull SwipeRefreshLayout activityUserFollowersSwipeContainer,
      @NonNull Toolbar activityUserFollowersToolbar) {
    this.rootView = rootView;
    this.activityRevealRoot = activityRevealRoot;
    this.activityUserFollowersEmptyView = activityUserFollowersEmptyView;
    this.activityUserFollowersRecycler = activityUserFollowersRecycler;
    this.activityUserFollowersSwipeContainer = activityUserFollowersSwipeContainer;
    this.activityUserFollowersToolbar = activityUserFollowersToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot stays false and the add below happens only on request, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFollowersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than found by id; a root that is not a CoordinatorLayout throws
      // ClassCastException before any child is checked.
      CoordinatorLayout activityRevealRoot = (CoordinatorLayout) rootView;

      id = R.id.activity_user_followers_empty_view;
      // findChildViewById searches the descendants of the root; a null result breaks out to the
      // error path with id still naming this view.
      TextView activityUserFollowersEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (activityUserFollowersEmptyView == null) {
        break missingId;
      }

      id = R.id.activity_user_followers_recycler;
      SwipeRefreshRecyclerView activityUserFollowersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityUserFollowersRecycler == null) {
        break missingId;
      }

      id = R.id.activity_user_followers_swipeContainer;
      SwipeRefreshLayout activityUserFollowersSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityUserFollowersSwipeContainer == null) {
        break missingId;
      }

      id = R.id.activity_user_followers_toolbar;
      Toolbar activityUserFollowersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityUserFollowersToolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups returned a view.
      return new ActivityUserFollowersBinding((CoordinatorLayout) rootView, activityRevealRoot,
          activityUserFollowersEmptyView, activityUserFollowersRecycler,
          activityUserFollowersSwipeContainer, activityUserFollowersToolbar);
    }
    // Reached only through a break. Example: the empty view is found but the recycler is not, so
    // id equals R.id.activity_user_followers_recycler and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
