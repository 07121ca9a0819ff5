/*
 * Gives typed access to the views of the view_post_header_widget layout: a RelativeLayout root
 * holding a bottom line view and an AutoSizeTextView. The inflate overloads inflate the layout,
 * add it to parent only on request, then hand the root to bind. bind requires both children to be
 * present before it builds the holder.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ViewPostHeaderWidgetBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final View bottomLine;

  public final AutoSizeTextView headerWidgetText;

  private ViewPostHeaderWidgetBinding(RelativeLayout rootView, View bottomLine,
      AutoSizeTextView headerWidgetText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.headerWidgetText = headerWidgetText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewPostHeaderWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so parent only sizes the layout parameters; passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static ViewPostHeaderWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_header_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPostHeaderWidgetBinding bind(View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Lookups run in field order. If both children are missing, id still holds bottom_line when
      // the block is left, so the message names it, and header_widget_text is never searched.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.header_widget_text;
      AutoSizeTextView headerWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (headerWidgetText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view message.
      return new ViewPostHeaderWidgetBinding((RelativeLayout) rootView, bottomLine,
          headerWidgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
