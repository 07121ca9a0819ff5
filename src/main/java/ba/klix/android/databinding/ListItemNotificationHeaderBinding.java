/*
 * Binds the list_item_notification_header layout, a RelativeLayout root wrapping one TextView for
 * the header text. bind checks that single child and otherwise throws with its resource name.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ListItemNotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listItemNotificationHeaderText;

  private ListItemNotificationHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listItemNotificationHeaderText) {
    this.rootView = rootView;
    this.listItemNotificationHeaderText = listItemNotificationHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the header's root, which is what bind
    // expects; addView then attaches it if asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.list_item_notification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_item_notification_header_text;
      // The search covers only views below rootView, so the root itself never matches this id.
      TextView listItemNotificationHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationHeaderText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ListItemNotificationHeaderBinding((RelativeLayout) rootView,
          listItemNotificationHeaderText);
    }
    // With a single lookup, id here is always list_item_notification_header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
