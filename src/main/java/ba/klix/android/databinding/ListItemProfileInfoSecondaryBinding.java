/*
 * Binds a list row whose root is a RelativeLayout holding two TextViews, one for details and one
 * for a title. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It builds the holder only if both children are found, and otherwise throws with the name
 * of the first id it could not find. Callers read the two public fields instead of calling
 * findViewById themselves.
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

public final class ListItemProfileInfoSecondaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listItemProfileInfoDetails;

  @NonNull
  public final TextView listItemProfileInfoTitle;

  /**
   * Private, so bind is the only way to create an instance, and both TextViews are therefore
   * already checked for null.
   */
  private ListItemProfileInfoSecondaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listItemProfileInfoDetails, @NonNull TextView listItemProfileInfoTitle) {
    this.rootView = rootView;
    this.listItemProfileInfoDetails = listItemProfileInfoDetails;
    this.listItemProfileInfoTitle = listItemProfileInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileInfoSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileInfoSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than parent, and
    // that root is what bind needs. Attaching is done separately below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_profile_info_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileInfoSecondaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_item_profile_info_details;
      // Yields null when no view under rootView has this id; assigning to TextView throws
      // ClassCastException if the found view is of another type.
      TextView listItemProfileInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (listItemProfileInfoDetails == null) {
        break missingId;
      }

      id = R.id.list_item_profile_info_title;
      TextView listItemProfileInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemProfileInfoTitle == null) {
        break missingId;
      }

      return new ListItemProfileInfoSecondaryBinding((RelativeLayout) rootView,
          listItemProfileInfoDetails, listItemProfileInfoTitle);
    }
    // Reports the id still held in id. For example, if the details lookup succeeded but the title
    // lookup failed, id holds R.id.list_item_profile_info_title, and the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
