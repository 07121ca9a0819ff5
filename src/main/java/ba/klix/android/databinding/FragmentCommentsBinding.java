/*
 * Gives typed access to the views of the fragment_comments layout, whose root is a
 * CoordinatorLayout. The static inflate overloads inflate the layout and delegate to bind. bind
 * fills the fields in a fixed order: the coordinator by casting the root, the other five views by
 * child lookup. It stops at the first absent view with a NullPointerException naming its resource.
 * An instance only stores these references and keeps no other state.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same CoordinatorLayout as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final CoordinatorLayout fragmentCommentsCoordinator;

  @NonNull
  public final TextView fragmentCommentsEmptyView;

  @NonNull
  public final FloatingActionButton fragmentCommentsFab;

  @NonNull
  public final SwipeRefreshRecyclerView fragmentCommentsList;

  @NonNull
  public final SwipeRefreshLayout fragmentCommentsSwipeContainer;

  @NonNull
  public final Toolbar fragmentCommentsToolbar;

  private FragmentCommentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentCommentsCoordinator,
      @NonNull TextView fragmentCommentsEmptyView,
      @NonNull FloatingActionButton fragmentCommentsFab,
      @NonNull SwipeRefreshRecyclerView fragmentCommentsList,
      @NonNull SwipeRefreshLayout fragmentCommentsSwipeContainer,
      @NonNull Toolbar fragmentCommentsToolbar) {
    this.rootView = rootView;
    this.fragmentCommentsCoordinator = fragmentCommentsCoordinator;
    this.fragmentCommentsEmptyView = fragmentCommentsEmptyView;
    this.fragmentCommentsFab = fragmentCommentsFab;
    this.fragmentCommentsList = fragmentCommentsList;
    this.fragmentCommentsSwipeContainer = fragmentCommentsSwipeContainer;
    this.fragmentCommentsToolbar = fragmentCommentsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached layout: with no parent, the root gets no container-specific layout
   * parameters and is not attached.
   */
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take the parent's layout parameters while
    // leaving attachment to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched because findChildViewById only looks below it; the
      // cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout fragmentCommentsCoordinator = (CoordinatorLayout) rootView;
      // The lookups run in this order and the first null ends the block; if both the fab and the
      // toolbar were absent, only the fab would be reported, since it is checked first.
      id = R.id.fragment_comments_emptyView;
      TextView fragmentCommentsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommentsEmptyView == null) {
        break missingId;
      }

      id = R.id.fragment_comments_fab;
      FloatingActionButton fragmentCommentsFab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommentsFab == null) {
        break missingId;
      }

      id = R.id.fragment_comments_list;
      SwipeRefreshRecyclerView fragmentCommentsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommentsList == null) {
        break missingId;
      }

      id = R.id.fragment_comments_swipeContainer;
      SwipeRefreshLayout fragmentCommentsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommentsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.fragment_comments_toolbar;
      Toolbar fragmentCommentsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommentsToolbar == null) {
        break missingId;
      }

      return new FragmentCommentsBinding((CoordinatorLayout) rootView, fragmentCommentsCoordinator,
          fragmentCommentsEmptyView, fragmentCommentsFab, fragmentCommentsList,
          fragmentCommentsSwipeContainer, fragmentCommentsToolbar);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
