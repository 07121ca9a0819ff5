/*
 * Binds a notification settings row: a RelativeLayout root with a SwitchCompat and a TextView.
 * inflate creates the root and bind resolves the two children in order, switch first. A holder is
 * built only when both children exist; otherwise bind throws and names the first missing id.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class NotificationListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.switch_not; assigning it throws ClassCastException if that view is not a
   * SwitchCompat.
   */
  @NonNull
  public final SwitchCompat switchNot;

  @NonNull
  public final TextView textView;

  private NotificationListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switchNot, @NonNull TextView textView) {
    this.rootView = rootView;
    this.switchNot = switchNot;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the row root rather than parent. Attaching is done by hand
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the text view, so if both are missing the error names switch_not.
      id = R.id.switch_not;
      SwitchCompat switchNot = ViewBindings.findChildViewById(rootView, id);
      if (switchNot == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new NotificationListItemLayoutBinding((RelativeLayout) rootView, switchNot, textView);
    }
    // Resolves the int id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
