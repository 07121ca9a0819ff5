/*
 * Gives typed access to the view_posts_ad layout, which has no looked-up children: its root
 * FrameLayout is exposed both through getRoot and as viewInTextAdWrapper. The inflate overloads
 * inflate the layout, optionally attach it, and call bind.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

public final class ViewPostsAdBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Aliases rootView; bind assigns the same cast root to both fields.
   */
  public final FrameLayout viewInTextAdWrapper;

  private ViewPostsAdBinding(FrameLayout rootView, FrameLayout viewInTextAdWrapper) {
    this.rootView = rootView;
    this.viewInTextAdWrapper = viewInTextAdWrapper;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewPostsAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPostsAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_posts_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no child lookup here, so the only checks are the explicit null test and the
   * FrameLayout cast.
   */
  public static ViewPostsAdBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout viewInTextAdWrapper = (FrameLayout) rootView;

    return new ViewPostsAdBinding((FrameLayout) rootView, viewInTextAdWrapper);
  }
}
