/*
 * Turns the view_comments_sort_item layout, a single TextView, into a binding whose
 * viewDropDownItemText field is the root itself. Its shape matches
 * ViewCommentsSortDropDownItemBinding, but it inflates a different layout resource.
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

public final class ViewCommentsSortItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView viewDropDownItemText;

  private ViewCommentsSortItemBinding(@NonNull TextView rootView,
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
  public static ViewCommentsSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentsSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching happens only through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_comments_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentsSortItemBinding bind(@NonNull View rootView) {
    // There are no children to look up, so null is the only case rejected before the cast; a root
    // of another type then throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView viewDropDownItemText = (TextView) rootView;

    return new ViewCommentsSortItemBinding((TextView) rootView, viewDropDownItemText);
  }
}
