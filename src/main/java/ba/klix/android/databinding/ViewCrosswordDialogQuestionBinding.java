/*
 * Turns the view_crossword_dialog_question layout into a binding with a LinearLayout root, a
 * FlowLayout and an AutofitTextView. The inflate overloads build the tree and call bind. bind
 * looks up the answer wrapper and then the title, throwing a NullPointerException that names the
 * first one missing.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import me.grantland.widget.AutofitTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewCrosswordDialogQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout viewCrosswordDialogQuestionAnswerWrapper;

  @NonNull
  public final AutofitTextView viewCrosswordDialogQuestionTitle;

  private ViewCrosswordDialogQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout viewCrosswordDialogQuestionAnswerWrapper,
      @NonNull AutofitTextView viewCrosswordDialogQuestionTitle) {
    this.rootView = rootView;
    this.viewCrosswordDialogQuestionAnswerWrapper = viewCrosswordDialogQuestionAnswerWrapper;
    this.viewCrosswordDialogQuestionTitle = viewCrosswordDialogQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrosswordDialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrosswordDialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the layout's own root; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.view_crossword_dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrosswordDialogQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The answer wrapper is searched first; if both children are missing, the message names
      // view_crossword_dialog_question_answer_wrapper, because the block is left before the
      // title's id is set.
      id = R.id.view_crossword_dialog_question_answer_wrapper;
      FlowLayout viewCrosswordDialogQuestionAnswerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewCrosswordDialogQuestionAnswerWrapper == null) {
        break missingId;
      }

      id = R.id.view_crossword_dialog_question_title;
      // A view under this id that is not an AutofitTextView fails with ClassCastException at this
      // assignment rather than at the null check.
      AutofitTextView viewCrosswordDialogQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCrosswordDialogQuestionTitle == null) {
        break missingId;
      }

      // The root cast runs last, so missing children are reported before a root of the wrong type.
      return new ViewCrosswordDialogQuestionBinding((LinearLayout) rootView,
          viewCrosswordDialogQuestionAnswerWrapper, viewCrosswordDialogQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
