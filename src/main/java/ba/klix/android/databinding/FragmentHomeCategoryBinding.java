/*
 * Keeps typed references to the views of the fragment_home_category layout, whose root is a
 * SwipeRefreshLayout. inflate builds the layout and forwards its root to bind. bind resolves the
 * empty view and the RecyclerView below the root and reuses the root as the swipe container. A
 * missing child stops binding with a NullPointerException that names its resource.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class FragmentHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView fragmentCategoryEmptyView;

  /**
   * Same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentCategorySwipeContainer;

  @NonNull
  public final RecyclerView fragmentHomeCategoryRecyclerView;

  private FragmentHomeCategoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView fragmentCategoryEmptyView,
      @NonNull SwipeRefreshLayout fragmentCategorySwipeContainer,
      @NonNull RecyclerView fragmentHomeCategoryRecyclerView) {
    this.rootView = rootView;
    this.fragmentCategoryEmptyView = fragmentCategoryEmptyView;
    this.fragmentCategorySwipeContainer = fragmentCategorySwipeContainer;
    this.fragmentHomeCategoryRecyclerView = fragmentHomeCategoryRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters; attaching happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This looks up the fragment_category_emptyView resource, the same id
      // FragmentCategoryBinding uses for its empty view.
      id = R.id.fragment_category_emptyView;
      TextView fragmentCategoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCategoryEmptyView == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing empty view is reported before the root
      // type is checked, and a wrong root type throws ClassCastException only after the empty view
      // was found.
      SwipeRefreshLayout fragmentCategorySwipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.fragment_home_category_recycler_view;
      RecyclerView fragmentHomeCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCategoryRecyclerView == null) {
        break missingId;
      }

      return new FragmentHomeCategoryBinding((SwipeRefreshLayout) rootView, fragmentCategoryEmptyView,
          fragmentCategorySwipeContainer, fragmentHomeCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
