/*
 * Binds the activity_nightlife layout to typed fields: a CoordinatorLayout root with two Spinners,
 * a TextView, a SwipeRefreshRecyclerView and a Toolbar found beneath it. inflate creates the
 * layout and forwards its root to bind, and bind can be used alone on a tree inflated elsewhere.
 * bind checks five child ids in a fixed order and throws at the first one it cannot find, so a
 * returned binding never carries a null view. activityRevealRoot is the root itself rather than a
 * child.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;

public final class ActivityNightlifeBinding implements ViewBinding {
  /**
   * The same object as activityRevealRoot. bind's cast to CoordinatorLayout throws
   * ClassCastException for any other root type, once the five lookups pass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Spinner activityNightlifeCitySpinner;

  @NonNull
  public final TextView activityNightlifeDate;

  @NonNull
  public final Spinner activityNightlifeObjectSpinner;

  @NonNull
  public final SwipeRefreshRecyclerView activityNightlifeRecyclerView;

  @NonNull
  public final Toolbar activityNightlifeToolbar;

  @NonNull
  public final CoordinatorLayout activityRevealRoot;

  /**
   * Only bind constructs this, after checking each looked-up view against null.
   */
  private ActivityNightlifeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Spinner activityNightlifeCitySpinner, @NonNull TextView activityNightlifeDate,
      @NonNull Spinner activityNightlifeObjectSpinner,
      @NonNull SwipeRefreshRecyclerView activityNightlifeRecyclerView,
      @NonNull Toolbar activityNightlifeToolbar, @NonNull CoordinatorLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityNightlifeCitySpinner = activityNightlifeCitySpinner;
    this.activityNightlifeDate = activityNightlifeDate;
    this.activityNightlifeObjectSpinner = activityNightlifeObjectSpinner;
    this.activityNightlifeRecyclerView = activityNightlifeRecyclerView;
    this.activityNightlifeToolbar = activityNightlifeToolbar;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightlifeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params; the
    // caller must place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightlifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind needs rather than the
    // parent, while a non-null parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_nightlife, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightlifeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out here, leaving id at the view that failed. For example, if both
    // spinners are absent, the city spinner is named because it is checked before the object
    // spinner.
    missingId: {
      id = R.id.activity_nightlife_city_spinner;
      Spinner activityNightlifeCitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (activityNightlifeCitySpinner == null) {
        break missingId;
      }

      id = R.id.activity_nightlife_date;
      TextView activityNightlifeDate = ViewBindings.findChildViewById(rootView, id);
      if (activityNightlifeDate == null) {
        break missingId;
      }

      id = R.id.activity_nightlife_object_spinner;
      Spinner activityNightlifeObjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activityNightlifeObjectSpinner == null) {
        break missingId;
      }

      id = R.id.activity_nightlife_recycler_view;
      SwipeRefreshRecyclerView activityNightlifeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityNightlifeRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_nightlife_toolbar;
      Toolbar activityNightlifeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityNightlifeToolbar == null) {
        break missingId;
      }

      // Derived from the root, not from a lookup, so this step cannot fail.
      CoordinatorLayout activityRevealRoot = (CoordinatorLayout) rootView;

      return new ActivityNightlifeBinding((CoordinatorLayout) rootView, activityNightlifeCitySpinner,
          activityNightlifeDate, activityNightlifeObjectSpinner, activityNightlifeRecyclerView,
          activityNightlifeToolbar, activityRevealRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception; the resource name from getResourceName identifies which required view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
