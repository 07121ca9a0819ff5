/*
 * Turns the view_comments_sort_drop_down_item layout, whose root is a single TextView, into a
 * binding where viewDropDownItemText is that same view. The inflate overloads build the view and
 * call bind, which checks for null and casts.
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

public final class ViewCommentsSortDropDownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView viewDropDownItemText;

  private ViewCommentsSortDropDownItemBinding(@NonNull TextView rootView,
      @NonNull TextView viewDropDownItemText) {
    this.rootView = rootView;
    this.viewDropDownItemText = viewDropDownItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentsSortDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentsSortDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached here; the optional addView below does that, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_comments_sort_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentsSortDropDownItemBinding bind(@NonNull View rootView) {
    // A root of any class other than TextView passes this check but fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView viewDropDownItemText = (TextView) rootView;

    return new ViewCommentsSortDropDownItemBinding((TextView) rootView, viewDropDownItemText);
  }
}
