/*
 * Binds the fragment_my_profile_notifications layout, whose LinearLayout root also serves as the
 * notifications root field, together with its ListView. inflate builds the tree and calls bind.
 * bind casts the root and looks up the list below it, throwing a NullPointerException naming the
 * list's resource if it is absent.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class FragmentMyProfileNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final LinearLayout fragmentMyProfileNotificationsRoot;

  @NonNull
  public final ListView fragmentProfileNotificationsList;

  private FragmentMyProfileNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentMyProfileNotificationsRoot,
      @NonNull ListView fragmentProfileNotificationsList) {
    this.rootView = rootView;
    this.fragmentMyProfileNotificationsRoot = fragmentMyProfileNotificationsRoot;
    this.fragmentProfileNotificationsList = fragmentProfileNotificationsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment is done by addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_my_profile_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast because child lookup never matches the root itself; this cast
      // runs first, so a root of another type fails before the list is looked up.
      LinearLayout fragmentMyProfileNotificationsRoot = (LinearLayout) rootView;
      id = R.id.fragment_profile_notifications_list;
      ListView fragmentProfileNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileNotificationsList == null) {
        break missingId;
      }

      return new FragmentMyProfileNotificationsBinding((LinearLayout) rootView,
          fragmentMyProfileNotificationsRoot, fragmentProfileNotificationsList);
    }
    // Only one lookup can fail, so this message always names fragment_profile_notifications_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
