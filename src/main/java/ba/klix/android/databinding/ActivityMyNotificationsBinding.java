/*
 * Binds the activity_my_notifications layout to typed fields: a CoordinatorLayout root with a
 * TextView, a SwipeRefreshRecyclerView, a SwipeRefreshLayout and a Toolbar found beneath it.
 * inflate builds the layout from resources and passes the new root to bind, and bind can also be
 * called on a tree that already exists. bind checks four child ids in order and throws at the
 * first missing one, so a returned binding holds no null views. activityRevealRoot is the root
 * view itself, not a looked-up child.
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

public final class ActivityMyNotificationsBinding implements ViewBinding {
  /**
   * Same object as activityRevealRoot. bind casts the given view to CoordinatorLayout, so any
   * other root type throws ClassCastException after the four lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityMyNotificationsEmptyView;

  @NonNull
  public final SwipeRefreshRecyclerView activityMyNotificationsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout activityMyNotificationsSwipeContainer;

  @NonNull
  public final Toolbar activityMyNotificationsToolbar;

  @NonNull
  public final CoordinatorLayout activityRevealRoot;

  /**
   * Reached only from bind, after every lookup has passed.
   */
  private ActivityMyNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityMyNotificationsEmptyView,
      @NonNull SwipeRefreshRecyclerView activityMyNotificationsRecyclerView,
      @NonNull SwipeRefreshLayout activityMyNotificationsSwipeContainer,
      @NonNull Toolbar activityMyNotificationsToolbar,
      @NonNull CoordinatorLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityMyNotificationsEmptyView = activityMyNotificationsEmptyView;
    this.activityMyNotificationsRecyclerView = activityMyNotificationsRecyclerView;
    this.activityMyNotificationsSwipeContainer = activityMyNotificationsSwipeContainer;
    this.activityMyNotificationsToolbar = activityMyNotificationsToolbar;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.activity_my_notifications, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup leaves the block with id set to that lookup's id. For example, if the
    // swipe container and the toolbar are both absent, the swipe container's id is reported
    // because it is checked first.
    missingId: {
      id = R.id.activity_my_notifications_emptyView;
      TextView activityMyNotificationsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyNotificationsEmptyView == null) {
        break missingId;
      }

      id = R.id.activity_my_notifications_recycler_view;
      SwipeRefreshRecyclerView activityMyNotificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityMyNotificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_my_notifications_swipeContainer;
      SwipeRefreshLayout activityMyNotificationsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMyNotificationsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.activity_my_notifications_toolbar;
      Toolbar activityMyNotificationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMyNotificationsToolbar == null) {
        break missingId;
      }

      // Comes from the root, not from a lookup, so it cannot fail and needs no check.
      CoordinatorLayout activityRevealRoot = (CoordinatorLayout) rootView;

      return new ActivityMyNotificationsBinding((CoordinatorLayout) rootView,
          activityMyNotificationsEmptyView, activityMyNotificationsRecyclerView,
          activityMyNotificationsSwipeContainer, activityMyNotificationsToolbar, activityRevealRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception naming the missing id in the form returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
