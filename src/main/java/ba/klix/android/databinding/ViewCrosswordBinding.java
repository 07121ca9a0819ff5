/*
 * Turns the view_crossword layout, whose root is a single CrossWordView, into a binding where
 * activityCrosswordView is that same view. The inflate overloads build it and call bind, which
 * checks for null and casts.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;
import ba.klix.android.corssword.ui.CrossWordView;

public final class ViewCrosswordBinding implements ViewBinding {
  @NonNull
  private final CrossWordView rootView;

  @NonNull
  public final CrossWordView activityCrosswordView;

  private ViewCrosswordBinding(@NonNull CrossWordView rootView,
      @NonNull CrossWordView activityCrosswordView) {
    this.rootView = rootView;
    this.activityCrosswordView = activityCrosswordView;
  }

  @Override
  @NonNull
  public CrossWordView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrosswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrosswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_crossword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrosswordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; a root of a class other than CrossWordView throws
    // ClassCastException here.
    CrossWordView activityCrosswordView = (CrossWordView) rootView;

    return new ViewCrosswordBinding((CrossWordView) rootView, activityCrosswordView);
  }
}
