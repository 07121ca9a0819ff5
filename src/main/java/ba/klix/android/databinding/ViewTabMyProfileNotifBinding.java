/*
 * Binds a layout that has only a FrameLayout root with no named children, so getRoot is the single
 * access point. bind never searches by id; it checks for null and casts.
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

/**
 * ViewBinding for view_tab_my_profile_notif.xml
 *
 */
public final class ViewTabMyProfileNotifBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewTabMyProfileNotifBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabMyProfileNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabMyProfileNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView follows only for a true flag,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_my_profile_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabMyProfileNotifBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named "rootView" before the cast can run on
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException.
    return new ViewTabMyProfileNotifBinding((FrameLayout) rootView);
  }
}
