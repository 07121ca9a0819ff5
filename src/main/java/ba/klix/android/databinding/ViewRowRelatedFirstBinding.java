/*
 * Gives typed access to the view_row_related_first layout: a RelativeLayout row with a bottom
 * line, an icon and an AutoSizeTextView title. The inflate overloads inflate the layout, add it to
 * parent only when asked, and delegate to bind. bind needs all three children and then casts the
 * root. It differs from ViewRowRelatedLastBinding only in binding bottom_line where that class
 * binds top_line.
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

public final class ViewRowRelatedFirstBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Required by bind; the matching last-row binding has top_line in this place instead.
   */
  public final View bottomLine;

  public final ImageView viewRowRelatedIcon;

  public final AutoSizeTextView viewRowRelatedTitle;

  private ViewRowRelatedFirstBinding(RelativeLayout rootView, View bottomLine,
      ImageView viewRowRelatedIcon, AutoSizeTextView viewRowRelatedTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.viewRowRelatedIcon = viewRowRelatedIcon;
    this.viewRowRelatedTitle = viewRowRelatedTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewRowRelatedFirstBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout parameters during inflation; with attachToParent true it must be non-null
   * because addView is called on it.
   */
  public static ViewRowRelatedFirstBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_row_related_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRowRelatedFirstBinding bind(View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Lookups run in the order bottom line, icon, title. If several are missing, only the first
      // is reported, because the block is left at the first null.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.view_row_related_icon;
      ImageView viewRowRelatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewRowRelatedIcon == null) {
        break missingId;
      }

      // Example: with a bottom line and icon but no title, id holds view_row_related_title when
      // the block exits, and that name appears in the message.
      id = R.id.view_row_related_title;
      AutoSizeTextView viewRowRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRowRelatedTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // children are found.
      return new ViewRowRelatedFirstBinding((RelativeLayout) rootView, bottomLine,
          viewRowRelatedIcon, viewRowRelatedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
