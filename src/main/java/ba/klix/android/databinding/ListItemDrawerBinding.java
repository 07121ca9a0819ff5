/*
 * Binds the list_item_drawer layout: a CheckableDrawerItemLayout root holding an icon, a
 * notification count and a title. inflate builds the view tree and hands its root to bind, which
 * looks up the three children by id in a fixed order and fails on the first one that is absent.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.CheckableDrawerItemLayout;

public final class ListItemDrawerBinding implements ViewBinding {
  @NonNull
  private final CheckableDrawerItemLayout rootView;

  @NonNull
  public final ImageView listItemDrawerIcon;

  @NonNull
  public final TextView listItemDrawerNotifCount;

  @NonNull
  public final TextView listItemDrawerTitle;

  private ListItemDrawerBinding(@NonNull CheckableDrawerItemLayout rootView,
      @NonNull ImageView listItemDrawerIcon, @NonNull TextView listItemDrawerNotifCount,
      @NonNull TextView listItemDrawerTitle) {
    this.rootView = rootView;
    this.listItemDrawerIcon = listItemDrawerIcon;
    this.listItemDrawerNotifCount = listItemDrawerNotifCount;
    this.listItemDrawerTitle = listItemDrawerTitle;
  }

  @Override
  @NonNull
  public CheckableDrawerItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent, so bind gets the
    // right view; when attachToParent is true, parent must be non-null or the addView call below
    // throws.
    View root = inflater.inflate(R.layout.list_item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDrawerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_item_drawer_icon;
      // findChildViewById searches only the views below rootView; a null here means no descendant
      // carries this id.
      ImageView listItemDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemDrawerIcon == null) {
        break missingId;
      }

      id = R.id.list_item_drawer_notif_count;
      TextView listItemDrawerNotifCount = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first null, so if both the count and the title are missing only the
      // count's id is reported.
      if (listItemDrawerNotifCount == null) {
        break missingId;
      }

      id = R.id.list_item_drawer_title;
      TextView listItemDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemDrawerTitle == null) {
        break missingId;
      }

      // A root of any class other than CheckableDrawerItemLayout makes this cast throw
      // ClassCastException.
      return new ListItemDrawerBinding((CheckableDrawerItemLayout) rootView, listItemDrawerIcon,
          listItemDrawerNotifCount, listItemDrawerTitle);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
