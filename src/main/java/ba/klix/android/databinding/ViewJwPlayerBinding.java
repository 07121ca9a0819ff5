/*
 * Binds a layout that has no named children, exposing only its AspectRatioFrameLayout root.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AspectRatioFrameLayout;

/**
 * With no child fields, the root is the only view this binding exposes.
 */
public final class ViewJwPlayerBinding implements ViewBinding {
  @NonNull
  private final AspectRatioFrameLayout rootView;

  private ViewJwPlayerBinding(@NonNull AspectRatioFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJwPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJwPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent decides whether addView
    // attaches the inflated root.
    View root = inflater.inflate(R.layout.view_jw_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJwPlayerBinding bind(@NonNull View rootView) {
    // No lookup can fail here. The only errors are this null check and a ClassCastException from
    // the cast if the root is not an AspectRatioFrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewJwPlayerBinding((AspectRatioFrameLayout) rootView);
  }
}
