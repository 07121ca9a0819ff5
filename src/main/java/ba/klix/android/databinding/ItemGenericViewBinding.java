/*
 * Wraps the generic item layout, a bare FrameLayout, with no child views bound, so getRoot is the
 * only view it offers. inflate ends in bind, which rejects a null root and casts it.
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

public final class ItemGenericViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemGenericViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenericViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done on the next lines and requires a
    // non-null parent when asked for.
    View root = inflater.inflate(R.layout.item_generic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericViewBinding bind(@NonNull View rootView) {
    // Explicit because nothing else here would fail on null: casting null succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new ItemGenericViewBinding((FrameLayout) rootView);
  }
}
