/*
 * Turns the view_comments_sort_spinner layout into a binding with its LinearLayout root and one
 * required Spinner child. The inflate overloads build the tree and call bind. bind finds the
 * spinner by id and throws a NullPointerException carrying its resource name if it is not there.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewCommentsSortSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner viewCommentsSortSpinnerSpinner;

  private ViewCommentsSortSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner viewCommentsSortSpinnerSpinner) {
    this.rootView = rootView;
    this.viewCommentsSortSpinnerSpinner = viewCommentsSortSpinnerSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentsSortSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentsSortSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so bind always receives the inflated root, never the
    // parent.
    View root = inflater.inflate(R.layout.view_comments_sort_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentsSortSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.view_comments_sort_spinner_spinner;
      // A view with this id that is not a Spinner fails with ClassCastException here instead of
      // being reported as missing.
      Spinner viewCommentsSortSpinnerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentsSortSpinnerSpinner == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing spinner is reported before a root of
      // the wrong type.
      return new ViewCommentsSortSpinnerBinding((LinearLayout) rootView,
          viewCommentsSortSpinnerSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
