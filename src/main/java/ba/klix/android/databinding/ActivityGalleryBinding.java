/*
 * Binds the gallery screen layout: a FrameLayout root holding a HackyViewPager and a toolbar.
 * inflate hands the new root to bind, which finds the pager and then the toolbar by id. It throws
 * a NullPointerException naming whichever of the two is missing first.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.gallery.HackyViewPager;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HackyViewPager activityGalleryPager;

  @NonNull
  public final Toolbar activityGalleryToolbar;

  /**
   * The root view itself, not a separate child; getRoot returns the same object.
   */
  @NonNull
  public final FrameLayout activityRevealRoot;

  private ActivityGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull HackyViewPager activityGalleryPager, @NonNull Toolbar activityGalleryToolbar,
      @NonNull FrameLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityGalleryPager = activityGalleryPager;
    this.activityGalleryToolbar = activityGalleryToolbar;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is this layout's root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The pager is checked before the toolbar, so when both are absent only the pager's id is
    // reported.
    missingId: {
      id = R.id.activity_gallery_pager;
      HackyViewPager activityGalleryPager = ViewBindings.findChildViewById(rootView, id);
      if (activityGalleryPager == null) {
        break missingId;
      }

      id = R.id.activity_gallery_toolbar;
      Toolbar activityGalleryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityGalleryToolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout.
      FrameLayout activityRevealRoot = (FrameLayout) rootView;

      return new ActivityGalleryBinding((FrameLayout) rootView, activityGalleryPager,
          activityGalleryToolbar, activityRevealRoot);
    }
    // Looks up the name of the id left at the break and puts it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
