/*
 * Binds a section header layout with a FrameLayout root, a plain View for a colour strip and a
 * TextView title. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * pass the root to bind. bind finds the colour view first and then the title, and throws if either
 * is absent.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ListItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View listItemSectionHeaderColor;

  @NonNull
  public final TextView listItemSectionHeaderTitle;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ListItemSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull View listItemSectionHeaderColor, @NonNull TextView listItemSectionHeaderTitle) {
    this.rootView = rootView;
    this.listItemSectionHeaderColor = listItemSectionHeaderColor;
    this.listItemSectionHeaderTitle = listItemSectionHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the header root instead of parent. Attaching is left to
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_item_section_header_color;
      // Returns null if the layout has no descendant with this id, which sends control to the
      // throw below.
      View listItemSectionHeaderColor = ViewBindings.findChildViewById(rootView, id);
      if (listItemSectionHeaderColor == null) {
        break missingId;
      }

      id = R.id.list_item_section_header_title;
      TextView listItemSectionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSectionHeaderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new ListItemSectionHeaderBinding((FrameLayout) rootView, listItemSectionHeaderColor,
          listItemSectionHeaderTitle);
    }
    // id holds whichever lookup failed: the colour id if both are missing, otherwise the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
