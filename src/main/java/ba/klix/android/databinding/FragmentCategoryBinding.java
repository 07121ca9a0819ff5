/*
 * Holds typed references to the views of the fragment_category layout, so callers avoid repeated
 * lookups. Both inflate overloads build the layout and hand its root to bind. bind can also wrap a
 * view that is already inflated: it finds each required child by id and passes everything to the
 * private constructor. The root SwipeRefreshLayout also serves as the swipe container, so two
 * fields point at one object.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView fragmentCategoryEmptyView;

  @NonNull
  public final SwipeRefreshRecyclerView fragmentCategoryListView;

  /**
   * Same object as rootView, because the layout's root is itself the swipe container rather than a
   * child of it.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentCategorySwipeContainer;

  private FragmentCategoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView fragmentCategoryEmptyView,
      @NonNull SwipeRefreshRecyclerView fragmentCategoryListView,
      @NonNull SwipeRefreshLayout fragmentCategorySwipeContainer) {
    this.rootView = rootView;
    this.fragmentCategoryEmptyView = fragmentCategoryEmptyView;
    this.fragmentCategoryListView = fragmentCategoryListView;
    this.fragmentCategorySwipeContainer = fragmentCategorySwipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it; attaching is
    // left to the addView below, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup breaks out of the block the
    // message names that view; for example, a missing list view reports the resource name of
    // fragment_category_listView.
    int id;
    missingId: {
      id = R.id.fragment_category_emptyView;
      TextView fragmentCategoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCategoryEmptyView == null) {
        break missingId;
      }

      id = R.id.fragment_category_listView;
      SwipeRefreshRecyclerView fragmentCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCategoryListView == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only the root's descendants; the root
      // is taken by cast instead, and a root of another type throws ClassCastException.
      SwipeRefreshLayout fragmentCategorySwipeContainer = (SwipeRefreshLayout) rootView;

      return new FragmentCategoryBinding((SwipeRefreshLayout) rootView, fragmentCategoryEmptyView,
          fragmentCategoryListView, fragmentCategorySwipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
