/*
 * Binds a drawer subcategory row whose root is a CheckableDrawerItem containing one title
 * TextView. inflate passes the root to bind, and bind returns a holder only if the title is found.
 * If it is missing, bind throws a NullPointerException that carries the id's resource name.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.drawer.CheckableDrawerItem;

public final class ListItemSubcategoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its own type, so callers can use CheckableDrawerItem methods
   * without casting.
   */
  @NonNull
  private final CheckableDrawerItem rootView;

  @NonNull
  public final TextView listItemSubcategoryTitle;

  private ListItemSubcategoryBinding(@NonNull CheckableDrawerItem rootView,
      @NonNull TextView listItemSubcategoryTitle) {
    this.rootView = rootView;
    this.listItemSubcategoryTitle = listItemSubcategoryTitle;
  }

  @Override
  @NonNull
  public CheckableDrawerItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row itself; when attachToParent is true it is
    // added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.list_item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubcategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_item_subcategory_title;
      // A null result means the layout lacks the title id.
      TextView listItemSubcategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSubcategoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other view type.
      return new ListItemSubcategoryBinding((CheckableDrawerItem) rootView,
          listItemSubcategoryTitle);
    }
    // Only the title lookup can fail here, so the message always names
    // list_item_subcategory_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
