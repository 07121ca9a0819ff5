/*
 * Binds the write-comment layout: a LinearLayout root with a cancel button, a comment text field
 * and a send button. Both inflate methods lead to bind. bind looks up the three views in order and
 * throws a NullPointerException naming the first one it cannot find, so a built instance holds all
 * three non-null.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class FragmentWriteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentWriteCommentCancel;

  @NonNull
  public final EditText fragmentWriteCommentCommentTxt;

  @NonNull
  public final Button fragmentWriteCommentSend;

  /**
   * Private, so the only way to get an instance is through bind after its null checks.
   */
  private FragmentWriteCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentWriteCommentCancel,
      @NonNull EditText fragmentWriteCommentCommentTxt, @NonNull Button fragmentWriteCommentSend) {
    this.rootView = rootView;
    this.fragmentWriteCommentCancel = fragmentWriteCommentCancel;
    this.fragmentWriteCommentCommentTxt = fragmentWriteCommentCommentTxt;
    this.fragmentWriteCommentSend = fragmentWriteCommentSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done afterwards, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_write_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order decides the error. If cancel and send are both missing, id holds the cancel
      // button's id when the block is left, so the message names the cancel button.
      id = R.id.fragment_write_comment_cancel;
      Button fragmentWriteCommentCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWriteCommentCancel == null) {
        break missingId;
      }

      id = R.id.fragment_write_comment_commentTxt;
      EditText fragmentWriteCommentCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWriteCommentCommentTxt == null) {
        break missingId;
      }

      id = R.id.fragment_write_comment_send;
      Button fragmentWriteCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWriteCommentSend == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentWriteCommentBinding((LinearLayout) rootView,
          fragmentWriteCommentCancel, fragmentWriteCommentCommentTxt, fragmentWriteCommentSend);
    }
    // getResourceName expands the numeric id into package:type/entry form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
