/*
 * Binds the activity_nightlife_gallery layout, a CoordinatorLayout root with a RecyclerView and a
 * Toolbar beneath it, to typed fields. inflate builds the layout and passes the root to bind. bind
 * finds both child ids or throws naming the first one missing, and it reuses the root as
 * activityRevealRoot.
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

public final class ActivityNightlifeGalleryBinding implements ViewBinding {
  /**
   * Root cast to CoordinatorLayout by bind. Any other root type throws ClassCastException after
   * both lookups succeed; this is the same object as activityRevealRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityNightlifeGalleryRecyclerView;

  @NonNull
  public final Toolbar activityNightlifeGalleryToolbar;

  @NonNull
  public final CoordinatorLayout activityRevealRoot;

  private ActivityNightlifeGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityNightlifeGalleryRecyclerView,
      @NonNull Toolbar activityNightlifeGalleryToolbar,
      @NonNull CoordinatorLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityNightlifeGalleryRecyclerView = activityNightlifeGalleryRecyclerView;
    this.activityNightlifeGalleryToolbar = activityNightlifeGalleryToolbar;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightlifeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached and without container layout params; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightlifeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, not the parent, so bind receives the right
    // tree.
    View root = inflater.inflate(R.layout.activity_nightlife_gallery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightlifeGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id still set to it. If both views are absent, the recycler
    // view id is reported because it is checked first.
    missingId: {
      id = R.id.activity_nightlife_gallery_recycler_view;
      RecyclerView activityNightlifeGalleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityNightlifeGalleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_nightlife_gallery_toolbar;
      Toolbar activityNightlifeGalleryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityNightlifeGalleryToolbar == null) {
        break missingId;
      }

      // Needs no check, since it is the root itself.
      CoordinatorLayout activityRevealRoot = (CoordinatorLayout) rootView;

      return new ActivityNightlifeGalleryBinding((CoordinatorLayout) rootView,
          activityNightlifeGalleryRecyclerView, activityNightlifeGalleryToolbar, activityRevealRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception carrying the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
