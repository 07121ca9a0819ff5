/*
 * Holds typed references to the views of the editor_info_post_list layout: two AutoSizeTextView
 * fields, an ImageView, and the LinearLayout root exposed a second time as containerForEditor.
 * inflate builds the layout and hands its root to bind, which can also wrap an existing tree. bind
 * finds the coefficient text, casts the root, then finds the icon and the load-count text,
 * throwing on the first missing view with its resource name.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class EditorInfoPostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSizeTextView coefficientForEditor;

  /**
   * Not found by id: bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout containerForEditor;

  @NonNull
  public final ImageView iconBarCharForEditor;

  @NonNull
  public final AutoSizeTextView loadCountsForEditor;

  private EditorInfoPostListBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeTextView coefficientForEditor,
      @NonNull LinearLayout containerForEditor, @NonNull ImageView iconBarCharForEditor,
      @NonNull AutoSizeTextView loadCountsForEditor) {
    this.rootView = rootView;
    this.coefficientForEditor = coefficientForEditor;
    this.containerForEditor = containerForEditor;
    this.iconBarCharForEditor = iconBarCharForEditor;
    this.loadCountsForEditor = loadCountsForEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorInfoPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout parameters and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorInfoPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.editor_info_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorInfoPostListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coefficient_for_editor;
      // findChildViewById searches the root's descendants; this is the first lookup, done before
      // the root is cast.
      AutoSizeTextView coefficientForEditor = ViewBindings.findChildViewById(rootView, id);
      if (coefficientForEditor == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing coefficient view is reported first; otherwise
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout containerForEditor = (LinearLayout) rootView;

      id = R.id.icon_bar_char_for_editor;
      ImageView iconBarCharForEditor = ViewBindings.findChildViewById(rootView, id);
      if (iconBarCharForEditor == null) {
        break missingId;
      }

      id = R.id.load_counts_for_editor;
      AutoSizeTextView loadCountsForEditor = ViewBindings.findChildViewById(rootView, id);
      if (loadCountsForEditor == null) {
        break missingId;
      }

      // Reached only after all three lookups returned a view.
      return new EditorInfoPostListBinding((LinearLayout) rootView, coefficientForEditor,
          containerForEditor, iconBarCharForEditor, loadCountsForEditor);
    }
    // Example: the coefficient and icon views are found but the load-count view is not, so id
    // equals R.id.load_counts_for_editor and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
