/*
 * Binds a layout that is only an ImageView, so the binding exposes the root through getRoot and
 * has no other fields. Both inflate overloads route through bind, which only checks for null and
 * casts.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

/**
 * ViewBinding for view_tab.xml
 *
 */
public final class ViewTabBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewTabBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent sizes the ImageView from the parent's layout params; addView runs only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here.
    return new ViewTabBinding((ImageView) rootView);
  }
}
