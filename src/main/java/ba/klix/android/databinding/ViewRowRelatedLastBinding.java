/*
 * Gives typed access to the view_row_related_last layout: a RelativeLayout row with a top line, an
 * icon and an AutoSizeTextView title. The inflate overloads inflate the layout, optionally attach
 * it to parent, and hand the root to bind. bind requires all three children before casting the
 * root. Binding view_row_related_first with this class fails on top_line unless that layout also
 * has such an id.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ViewRowRelatedLastBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Required by bind; it sits where ViewRowRelatedFirstBinding has bottom_line.
   */
  public final View topLine;

  public final ImageView viewRowRelatedIcon;

  public final AutoSizeTextView viewRowRelatedTitle;

  private ViewRowRelatedLastBinding(RelativeLayout rootView, View topLine,
      ImageView viewRowRelatedIcon, AutoSizeTextView viewRowRelatedTitle) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.viewRowRelatedIcon = viewRowRelatedIcon;
    this.viewRowRelatedTitle = viewRowRelatedTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewRowRelatedLastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added afterwards only on request, so a null parent is
   * allowed only when attachToParent is false.
   */
  public static ViewRowRelatedLastBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_row_related_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRowRelatedLastBinding bind(View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Checked first: a root that has the icon and title but no top_line is reported as missing
      // top_line, and the later lookups never run.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.view_row_related_icon;
      ImageView viewRowRelatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewRowRelatedIcon == null) {
        break missingId;
      }

      // id is reassigned just before this lookup, so a missing title yields a message naming
      // view_row_related_title.
      id = R.id.view_row_related_title;
      AutoSizeTextView viewRowRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRowRelatedTitle == null) {
        break missingId;
      }

      // The cast is the last check; a root of another type that holds all three ids throws
      // ClassCastException.
      return new ViewRowRelatedLastBinding((RelativeLayout) rootView, topLine, viewRowRelatedIcon,
          viewRowRelatedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
