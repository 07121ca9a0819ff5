/*
 * Turns the view_comments_ad layout into an object holding typed references to its views, with a
 * FrameLayout at the root. Both inflate overloads build the tree and hand it to bind. bind finds
 * the one required child, wraps it in a ViewInTextAdBinding, and fails with the child's resource
 * name if the child is absent. The root itself also serves as the commentsAdWrapper field.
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

public final class ViewCommentsAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewInTextAdBinding commentViewInTextAd;

  @NonNull
  public final FrameLayout commentsAdWrapper;

  private ViewCommentsAdBinding(@NonNull FrameLayout rootView,
      @NonNull ViewInTextAdBinding commentViewInTextAd,
      @NonNull FrameLayout commentsAdWrapper) {
    this.rootView = rootView;
    this.commentViewInTextAd = commentViewInTextAd;
    this.commentsAdWrapper = commentsAdWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentsAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below, and
    // with attachToParent true a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_comments_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentsAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.comment_view_in_text_ad;
      View commentViewInTextAd = ViewBindings.findChildViewById(rootView, id);
      if (commentViewInTextAd == null) {
        break missingId;
      }
      ViewInTextAdBinding binding_commentViewInTextAd = ViewInTextAdBinding.bind(commentViewInTextAd);

      // The wrapper is the root view itself, so both fields refer to one FrameLayout.
      FrameLayout commentsAdWrapper = (FrameLayout) rootView;

      return new ViewCommentsAdBinding((FrameLayout) rootView, binding_commentViewInTextAd,
          commentsAdWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
