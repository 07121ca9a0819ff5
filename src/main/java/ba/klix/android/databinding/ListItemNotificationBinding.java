/*
 * Binds the list_item_notification layout: a RelativeLayout root with an icon and two
 * AutoSizeTextViews for the text and the time. inflate creates the views and passes the root to
 * bind, which requires all three children and reports by resource name the first one it cannot
 * find.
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

public final class ListItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listItemNotificationIcon;

  @NonNull
  public final AutoSizeTextView listItemNotificationText;

  @NonNull
  public final AutoSizeTextView listItemNotificationTime;

  private ListItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listItemNotificationIcon,
      @NonNull AutoSizeTextView listItemNotificationText,
      @NonNull AutoSizeTextView listItemNotificationTime) {
    this.rootView = rootView;
    this.listItemNotificationIcon = listItemNotificationIcon;
    this.listItemNotificationText = listItemNotificationText;
    this.listItemNotificationTime = listItemNotificationTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, because with attachToRoot true it returns the parent and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_notification, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_item_notification_icon;
      // findChildViewById looks among the root's descendants only and returns null when none
      // carries this id.
      ImageView listItemNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationIcon == null) {
        break missingId;
      }

      id = R.id.list_item_notification_text;
      // The assignment's declared type fixes the generic lookup's result type, so a view with this
      // id but another class surfaces as ClassCastException here rather than as the missing-view
      // error.
      AutoSizeTextView listItemNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationText == null) {
        break missingId;
      }

      id = R.id.list_item_notification_time;
      AutoSizeTextView listItemNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (listItemNotificationTime == null) {
        break missingId;
      }

      return new ListItemNotificationBinding((RelativeLayout) rootView, listItemNotificationIcon,
          listItemNotificationText, listItemNotificationTime);
    }
    // For example, a missing time view leaves id at list_item_notification_time, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
