/*
 * Binds a layout whose root is itself a TextView, exposed both by getRoot and by the textView4
 * field, which are one object. bind looks up no children. It checks the root for null and casts
 * it.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

/**
 * ViewBinding for view_timepoint_text.xml
 *
 */
public final class ViewTimepointTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView4;

  private ViewTimepointTextBinding(@NonNull TextView rootView, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimepointTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimepointTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; a true attachToParent then
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_timepoint_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimepointTextBinding bind(@NonNull View rootView) {
    // This check makes a null root fail with a NullPointerException named "rootView" rather than
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textView4 = (TextView) rootView;

    return new ViewTimepointTextBinding((TextView) rootView, textView4);
  }
}
