/*
 * Holds typed references to the views of the dialog_crossword_entry layout: two buttons, a text
 * field and a LinearLayout wrapper, under a LinearLayout root that is reached only through
 * getRoot. inflate builds the layout and passes its root to bind, which can also be called on an
 * existing tree. bind looks up close, field, ok and wrapper in that order, throws naming the first
 * one missing, and casts the root only after all four are found.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class DialogCrosswordEntryBinding implements ViewBinding {
  /**
   * Backs getRoot; unlike the children it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCrosswordEntryClose;

  @NonNull
  public final TextView dialogCrosswordEntryField;

  @NonNull
  public final Button dialogCrosswordEntryOk;

  /**
   * A nested LinearLayout found by id, distinct from the root.
   */
  @NonNull
  public final LinearLayout dialogCrosswordEntryQuestionsWrapper;

  private DialogCrosswordEntryBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCrosswordEntryClose, @NonNull TextView dialogCrosswordEntryField,
      @NonNull Button dialogCrosswordEntryOk,
      @NonNull LinearLayout dialogCrosswordEntryQuestionsWrapper) {
    this.rootView = rootView;
    this.dialogCrosswordEntryClose = dialogCrosswordEntryClose;
    this.dialogCrosswordEntryField = dialogCrosswordEntryField;
    this.dialogCrosswordEntryOk = dialogCrosswordEntryOk;
    this.dialogCrosswordEntryQuestionsWrapper = dialogCrosswordEntryQuestionsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrosswordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrosswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_crossword_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrosswordEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No cast precedes the lookups here, so a missing child is reported even when the root has
      // the wrong type.
      id = R.id.dialog_crossword_entry_close;
      Button dialogCrosswordEntryClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrosswordEntryClose == null) {
        break missingId;
      }

      id = R.id.dialog_crossword_entry_field;
      TextView dialogCrosswordEntryField = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrosswordEntryField == null) {
        break missingId;
      }

      id = R.id.dialog_crossword_entry_ok;
      Button dialogCrosswordEntryOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrosswordEntryOk == null) {
        break missingId;
      }

      // The last of four lookups; reaching it means close, field and ok were all found.
      id = R.id.dialog_crossword_entry_questions_wrapper;
      LinearLayout dialogCrosswordEntryQuestionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrosswordEntryQuestionsWrapper == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout throws
      // ClassCastException after all lookups succeed.
      return new DialogCrosswordEntryBinding((LinearLayout) rootView, dialogCrosswordEntryClose,
          dialogCrosswordEntryField, dialogCrosswordEntryOk, dialogCrosswordEntryQuestionsWrapper);
    }
    // id names the first lookup that failed, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
