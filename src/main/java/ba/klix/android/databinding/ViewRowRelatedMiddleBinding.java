/*
 * Wraps a row whose root is a RelativeLayout and gives typed, non-null access to its two line
 * views, its icon and its auto-sizing title. Both inflate overloads end in bind, and a caller can
 * also call bind directly on a view tree it already has. bind looks up each required child by id.
 * It fails fast, naming the first one it cannot find. The fields are set once in the private
 * constructor, so a binding stays tied to one view tree.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

/**
 * ViewBinding for view_row_related_middle.xml
 *
 */
public final class ViewRowRelatedMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView viewRowRelatedIcon;

  @NonNull
  public final AutoSizeTextView viewRowRelatedTitle;

  private ViewRowRelatedMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull View topLine, @NonNull ImageView viewRowRelatedIcon,
      @NonNull AutoSizeTextView viewRowRelatedTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.viewRowRelatedIcon = viewRowRelatedIcon;
    this.viewRowRelatedTitle = viewRowRelatedTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRowRelatedMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRowRelatedMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root gets layout params from
    // the parent while attaching is left to the step below. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_row_related_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRowRelatedMiddleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in a fixed order and stop at the first miss. For example, with bottom_line
    // present and top_line absent, the break leaves id at R.id.top_line and the icon and title are
    // never searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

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

      id = R.id.view_row_related_title;
      AutoSizeTextView viewRowRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRowRelatedTitle == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout; any other root type throws ClassCastException
      // here, after every child was found.
      return new ViewRowRelatedMiddleBinding((RelativeLayout) rootView, bottomLine, topLine,
          viewRowRelatedIcon, viewRowRelatedTitle);
    }
    // getResourceName gives a name of the form package:type/entry, so the message reads like
    // "Missing required view with ID: ...:id/top_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
