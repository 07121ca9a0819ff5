/*
 * Binds the list_item_notif_setting layout, which consists of a single Switch that is itself the
 * root, so there are no child views to look up.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

public final class ListItemNotifSettingBinding implements ViewBinding {
  @NonNull
  private final Switch rootView;

  private ListItemNotifSettingBinding(@NonNull Switch rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Switch getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotifSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotifSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the Switch rather than the parent; it is attached afterwards
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_notif_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotifSettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Switch makes this cast throw ClassCastException.
    return new ListItemNotifSettingBinding((Switch) rootView);
  }
}
