/*
 * Binds the list_header_own_comments layout, a LinearLayout root holding one title TextView,
 * through inflate overloads that both finish in bind.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ListHeaderOwnCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listHeaderOwnCommentsTitle;

  private ListHeaderOwnCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listHeaderOwnCommentsTitle) {
    this.rootView = rootView;
    this.listHeaderOwnCommentsTitle = listHeaderOwnCommentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderOwnCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderOwnCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_header_own_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderOwnCommentsBinding bind(@NonNull View rootView) {
    int id;
    // A missing title breaks out of this block with id still set, and the code after the block
    // reports that id's resource name.
    missingId: {
      id = R.id.list_header_own_comments_title;
      TextView listHeaderOwnCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderOwnCommentsTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the title has been found.
      return new ListHeaderOwnCommentsBinding((LinearLayout) rootView, listHeaderOwnCommentsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
