/*
 * Binds list_item_comment_header, a RelativeLayout root with three auto-sizing text views for
 * category, shares and title. inflate creates the layout and passes it to bind. bind finds the
 * three children in that order, then either returns the binding or throws with the resource name
 * of the first one absent.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ListItemCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeTextView listItemCommentHeaderCategory;

  @NonNull
  public final AutoSizeTextView listItemCommentHeaderShares;

  @NonNull
  public final AutoSizeTextView listItemCommentHeaderTitle;

  private ListItemCommentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeTextView listItemCommentHeaderCategory,
      @NonNull AutoSizeTextView listItemCommentHeaderShares,
      @NonNull AutoSizeTextView listItemCommentHeaderTitle) {
    this.rootView = rootView;
    this.listItemCommentHeaderCategory = listItemCommentHeaderCategory;
    this.listItemCommentHeaderShares = listItemCommentHeaderShares;
    this.listItemCommentHeaderTitle = listItemCommentHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied and the header comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView below attaches the view, so the parent supplies layout params without attaching
    // it twice; a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, breaking out carries the missing view's id to the
    // exception code.
    missingId: {
      id = R.id.list_item_comment_header_category;
      AutoSizeTextView listItemCommentHeaderCategory = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentHeaderCategory == null) {
        break missingId;
      }

      id = R.id.list_item_comment_header_shares;
      AutoSizeTextView listItemCommentHeaderShares = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentHeaderShares == null) {
        break missingId;
      }

      id = R.id.list_item_comment_header_title;
      AutoSizeTextView listItemCommentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentHeaderTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once category, shares and title have all been found.
      return new ListItemCommentHeaderBinding((RelativeLayout) rootView,
          listItemCommentHeaderCategory, listItemCommentHeaderShares, listItemCommentHeaderTitle);
    }
    // Example: if only list_item_comment_header_shares is absent, category passes, id holds
    // R.id.list_item_comment_header_shares, and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
