/*
 * Wraps the comments screen layout, whose binding carries no child views: the FrameLayout root is
 * stored both as the private root and as activityRevealRoot.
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

public final class ActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityRevealRoot;

  private ActivityCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root, then attaches it by hand if
    // asked.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // With no lookups there is no id to report, so a null root is rejected here with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout activityRevealRoot = (FrameLayout) rootView;

    return new ActivityCommentsBinding((FrameLayout) rootView, activityRevealRoot);
  }
}
