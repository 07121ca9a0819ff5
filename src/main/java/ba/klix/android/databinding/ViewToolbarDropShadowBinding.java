/*
 * Binds a layout that is a single plain View, exposed both through getRoot and through
 * toolbarDropShadow, which are the same object. Because the root's type is View, bind needs no
 * cast. After the null check it cannot fail.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

/**
 * ViewBinding for view_toolbar_drop_shadow.xml
 *
 */
public final class ViewToolbarDropShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View toolbarDropShadow;

  private ViewToolbarDropShadowBinding(@NonNull View rootView,
      @NonNull View toolbarDropShadow) {
    this.rootView = rootView;
    this.toolbarDropShadow = toolbarDropShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarDropShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarDropShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root; it is attached only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.view_toolbar_drop_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarDropShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup or cast is done, so any kind of root view is accepted and stored in both fields.
    View toolbarDropShadow = rootView;

    return new ViewToolbarDropShadowBinding(rootView, toolbarDropShadow);
  }
}
