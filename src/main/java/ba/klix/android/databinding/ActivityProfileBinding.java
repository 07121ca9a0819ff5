/*
 * Wraps the activity_profile layout, a single FrameLayout with no looked-up children, and exposes
 * that root under two names.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final FrameLayout activityProfileContent;

  private ActivityProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityProfileContent) {
    this.rootView = rootView;
    this.activityProfileContent = activityProfileContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // An explicit null check is the only guard, since there is no child lookup to fail; a non-null
    // root that is not a FrameLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout activityProfileContent = (FrameLayout) rootView;

    return new ActivityProfileBinding((FrameLayout) rootView, activityProfileContent);
  }
}
