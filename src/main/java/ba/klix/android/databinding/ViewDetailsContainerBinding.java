/*
 * Turns the view_details_container layout into a binding with a RelativeLayout root and three
 * AutoSizeTextView children for comments, date and title. The inflate overloads build the tree and
 * call bind, which looks the children up in that order and fails with a NullPointerException
 * naming the first id not found. The root is also exposed as listItemPostDetailsContainer.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ViewDetailsContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeTextView listItemPostComments;

  @NonNull
  public final AutoSizeTextView listItemPostDate;

  @NonNull
  public final RelativeLayout listItemPostDetailsContainer;

  @NonNull
  public final AutoSizeTextView listItemPostTitle;

  private ViewDetailsContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeTextView listItemPostComments, @NonNull AutoSizeTextView listItemPostDate,
      @NonNull RelativeLayout listItemPostDetailsContainer,
      @NonNull AutoSizeTextView listItemPostTitle) {
    this.rootView = rootView;
    this.listItemPostComments = listItemPostComments;
    this.listItemPostDate = listItemPostDate;
    this.listItemPostDetailsContainer = listItemPostDetailsContainer;
    this.listItemPostTitle = listItemPostTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_details_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.list_item_post_comments;
      // Each lookup assigns to AutoSizeTextView, so a view of another class under the id fails
      // with ClassCastException here.
      AutoSizeTextView listItemPostComments = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostComments == null) {
        break missingId;
      }

      id = R.id.list_item_post_date;
      AutoSizeTextView listItemPostDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostDate == null) {
        break missingId;
      }

      // The root is cast between lookups: a missing comments or date view is reported before a
      // wrong root type, but a root that is not a RelativeLayout throws ClassCastException before
      // title is searched.
      RelativeLayout listItemPostDetailsContainer = (RelativeLayout) rootView;

      id = R.id.list_item_post_title;
      AutoSizeTextView listItemPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostTitle == null) {
        break missingId;
      }

      return new ViewDetailsContainerBinding((RelativeLayout) rootView, listItemPostComments, listItemPostDate,
          listItemPostDetailsContainer, listItemPostTitle);
    }
    // For example, with comments and date present but title absent, id holds list_item_post_title,
    // and that resource's name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
