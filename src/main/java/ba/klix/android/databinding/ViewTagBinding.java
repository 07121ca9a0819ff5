/*
 * Binds a layout whose root is itself an AutoSizeTextView, exposing it both through getRoot and
 * through the textView field. No child lookup is done, so bind only checks the root for null and
 * casts it.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

/**
 * ViewBinding for view_tag.xml
 *
 */
public final class ViewTagBinding implements ViewBinding {
  @NonNull
  private final AutoSizeTextView rootView;

  @NonNull
  public final AutoSizeTextView textView;

  private ViewTagBinding(@NonNull AutoSizeTextView rootView, @NonNull AutoSizeTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AutoSizeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the parent must be non-null or addView throws; false leaves
    // attaching to the caller.
    View root = inflater.inflate(R.layout.view_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AutoSizeTextView; a plain TextView or any other root throws
    // ClassCastException here.
    AutoSizeTextView textView = (AutoSizeTextView) rootView;

    // The same object fills both fields, so changes made through textView show on getRoot.
    return new ViewTagBinding((AutoSizeTextView) rootView, textView);
  }
}
