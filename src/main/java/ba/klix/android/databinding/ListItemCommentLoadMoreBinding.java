/*
 * Binds list_item_comment_load_more, a FrameLayout root with one auto-sizing title, through
 * inflate overloads that all end in bind.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ListItemCommentLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoSizeTextView listItemCommentLoadMoreTitle;

  private ListItemCommentLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull AutoSizeTextView listItemCommentLoadMoreTitle) {
    this.rootView = rootView;
    this.listItemCommentLoadMoreTitle = listItemCommentLoadMoreTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.list_item_comment_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // The title is the only required child, so a failure here always reports
    // list_item_comment_load_more_title.
    missingId: {
      id = R.id.list_item_comment_load_more_title;
      AutoSizeTextView listItemCommentLoadMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentLoadMoreTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout after the title lookup means a root of another type throws
      // ClassCastException.
      return new ListItemCommentLoadMoreBinding((FrameLayout) rootView, listItemCommentLoadMoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing title throws instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
