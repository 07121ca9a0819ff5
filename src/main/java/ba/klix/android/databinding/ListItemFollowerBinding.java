/*
 * Binds the list_item_follower layout: a RelativeLayout root with an avatar image, a details line
 * and an AutoSizeTextView title. bind fetches the children by id and fails with the name of the
 * first missing one. The root is exposed twice, privately through getRoot and publicly as
 * listItemFollowerRoot, and both fields point at the same view.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ListItemFollowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listItemFollowerAvatar;

  @NonNull
  public final TextView listItemFollowerDetails;

  /**
   * Same object as rootView; it is the layout root, so it is never looked up and cannot be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout listItemFollowerRoot;

  @NonNull
  public final AutoSizeTextView listItemFollowerTitle;

  private ListItemFollowerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listItemFollowerAvatar, @NonNull TextView listItemFollowerDetails,
      @NonNull RelativeLayout listItemFollowerRoot,
      @NonNull AutoSizeTextView listItemFollowerTitle) {
    this.rootView = rootView;
    this.listItemFollowerAvatar = listItemFollowerAvatar;
    this.listItemFollowerDetails = listItemFollowerDetails;
    this.listItemFollowerRoot = listItemFollowerRoot;
    this.listItemFollowerTitle = listItemFollowerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; attaching is done afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFollowerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_item_follower_avatar;
      // Each lookup searches only the root's descendants and stores its id first, so breaking out
      // of the labeled block reports the view that was absent.
      ImageView listItemFollowerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listItemFollowerAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_follower_details;
      TextView listItemFollowerDetails = ViewBindings.findChildViewById(rootView, id);
      if (listItemFollowerDetails == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById does not test the root view itself; a
      // root that is not a RelativeLayout throws ClassCastException here, before the title is
      // checked.
      RelativeLayout listItemFollowerRoot = (RelativeLayout) rootView;

      id = R.id.list_item_follower_title;
      AutoSizeTextView listItemFollowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFollowerTitle == null) {
        break missingId;
      }

      return new ListItemFollowerBinding((RelativeLayout) rootView, listItemFollowerAvatar,
          listItemFollowerDetails, listItemFollowerRoot, listItemFollowerTitle);
    }
    // Resources.getResourceName yields the full package:type/entry name of the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
