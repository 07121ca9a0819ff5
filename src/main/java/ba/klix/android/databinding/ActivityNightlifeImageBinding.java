/*
 * Binds the activity_nightlife_image layout to typed fields: a FrameLayout root with a
 * HackyViewPager and a Toolbar found beneath it. inflate creates the layout and hands the root to
 * bind. bind requires both ids, checked pager first, and throws naming whichever is missing. The
 * root also serves as activityRevealRoot.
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

public final class ActivityNightlifeImageBinding implements ViewBinding {
  /**
   * Unlike the CoordinatorLayout-rooted bindings, this root is cast to FrameLayout in bind, so a
   * root of another type throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HackyViewPager activityNightlifeImagePager;

  @NonNull
  public final Toolbar activityNightlifeImageToolbar;

  @NonNull
  public final FrameLayout activityRevealRoot;

  private ActivityNightlifeImageBinding(@NonNull FrameLayout rootView,
      @NonNull HackyViewPager activityNightlifeImagePager,
      @NonNull Toolbar activityNightlifeImageToolbar, @NonNull FrameLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityNightlifeImagePager = activityNightlifeImagePager;
    this.activityNightlifeImageToolbar = activityNightlifeImageToolbar;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightlifeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightlifeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_nightlife_image, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightlifeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup exits with id holding it. If both views are missing, the pager's id is
    // reported.
    missingId: {
      id = R.id.activity_nightlife_image_pager;
      HackyViewPager activityNightlifeImagePager = ViewBindings.findChildViewById(rootView, id);
      if (activityNightlifeImagePager == null) {
        break missingId;
      }

      id = R.id.activity_nightlife_image_toolbar;
      Toolbar activityNightlifeImageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityNightlifeImageToolbar == null) {
        break missingId;
      }

      // Taken from the root, so it cannot be missing.
      FrameLayout activityRevealRoot = (FrameLayout) rootView;

      return new ActivityNightlifeImageBinding((FrameLayout) rootView, activityNightlifeImagePager,
          activityNightlifeImageToolbar, activityRevealRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception naming the missing view by resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
