/*
 * Binds the write-reply layout: a FrameLayout root holding a divider, cancel and send buttons, a
 * character-count label, a text field and a FrameLayout used as the progress container. Both
 * inflate methods end in bind. bind looks up the six children in order and throws a
 * NullPointerException naming the first missing id. The divider is bound with the plain View type,
 * so callers get only View methods on it.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class FragmentWriteReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its id carries no layout prefix, but bind searches for it only under this root, so another
   * layout using the same id does not interfere.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button fragmentWriteReplyCancelBtn;

  @NonNull
  public final TextView fragmentWriteReplyCharCount;

  @NonNull
  public final EditText fragmentWriteReplyEt;

  /**
   * Bound as a FrameLayout container, not as a ProgressBar.
   */
  @NonNull
  public final FrameLayout fragmentWriteReplyProgress;

  @NonNull
  public final Button fragmentWriteReplySendBtn;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentWriteReplyBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull Button fragmentWriteReplyCancelBtn,
      @NonNull TextView fragmentWriteReplyCharCount, @NonNull EditText fragmentWriteReplyEt,
      @NonNull FrameLayout fragmentWriteReplyProgress,
      @NonNull Button fragmentWriteReplySendBtn) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentWriteReplyCancelBtn = fragmentWriteReplyCancelBtn;
    this.fragmentWriteReplyCharCount = fragmentWriteReplyCharCount;
    this.fragmentWriteReplyEt = fragmentWriteReplyEt;
    this.fragmentWriteReplyProgress = fragmentWriteReplyProgress;
    this.fragmentWriteReplySendBtn = fragmentWriteReplySendBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params while inflating; attaching happens on the next lines
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_write_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with the divider. For example, if the divider and the character count are
      // both missing, the exception names the divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_write_reply_cancel_btn;
      Button fragmentWriteReplyCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWriteReplyCancelBtn == null) {
        break missingId;
      }

      id = R.id.fragment_write_reply_char_count;
      TextView fragmentWriteReplyCharCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWriteReplyCharCount == null) {
        break missingId;
      }

      id = R.id.fragment_write_reply_et;
      EditText fragmentWriteReplyEt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWriteReplyEt == null) {
        break missingId;
      }

      id = R.id.fragment_write_reply_progress;
      FrameLayout fragmentWriteReplyProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWriteReplyProgress == null) {
        break missingId;
      }

      id = R.id.fragment_write_reply_send_btn;
      Button fragmentWriteReplySendBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWriteReplySendBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups return views; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentWriteReplyBinding((FrameLayout) rootView, divider,
          fragmentWriteReplyCancelBtn, fragmentWriteReplyCharCount, fragmentWriteReplyEt,
          fragmentWriteReplyProgress, fragmentWriteReplySendBtn);
    }
    // Only reached by a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
