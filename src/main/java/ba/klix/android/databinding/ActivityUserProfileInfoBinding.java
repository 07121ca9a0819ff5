/*
 * Holds typed references to the views of the activity_user_profile_info layout: a coordinator
 * root, a recycler and a toolbar. inflate builds the layout and passes its root to bind; bind can
 * also be called on an existing tree. bind looks the two children up by id, recycler first, and
 * throws naming the first absent one, so a returned instance has no null field.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ActivityUserProfileInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Assigned the root itself in bind, not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout activityRevealRoot;

  @NonNull
  public final RecyclerView activityUserProfileInfoRecycler;

  @NonNull
  public final Toolbar activityUserProfileInfoToolbar;

  private ActivityUserProfileInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityRevealRoot,
      @NonNull RecyclerView activityUserProfileInfoRecycler,
      @NonNull Toolbar activityUserProfileInfoToolbar) {
    this.rootView = rootView;
    this.activityRevealRoot = activityRevealRoot;
    this.activityUserProfileInfoRecycler = activityUserProfileInfoRecycler;
    this.activityUserProfileInfoToolbar = activityUserProfileInfoToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the explicit add,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root of another type throws ClassCastException before either id is checked.
      CoordinatorLayout activityRevealRoot = (CoordinatorLayout) rootView;

      id = R.id.activity_user_profile_info_recycler;
      // Checked before the toolbar, so if both views are absent only the recycler's id is
      // reported.
      RecyclerView activityUserProfileInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileInfoRecycler == null) {
        break missingId;
      }

      id = R.id.activity_user_profile_info_toolbar;
      Toolbar activityUserProfileInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityUserProfileInfoToolbar == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ActivityUserProfileInfoBinding((CoordinatorLayout) rootView, activityRevealRoot,
          activityUserProfileInfoRecycler, activityUserProfileInfoToolbar);
    }
    // id still holds the id of the lookup that broke out, and getResourceName turns it into the
    // name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
