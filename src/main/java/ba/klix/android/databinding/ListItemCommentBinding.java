/*
 * Binds the list_item_comment layout, a RelativeLayout root, to seventeen typed references. They
 * cover the avatar and its icon, the content area, date, divider, the follow, reply, report and
 * share icons, the hidden message, post title, rating and score labels, comment text and username.
 * Callers get a binding either by inflating through one of the inflate overloads or by passing an
 * already inflated view to bind. bind looks up every child by id in a fixed order, stops at the
 * first absent one and throws with its resource name, so a binding exists only when all seventeen
 * views are present.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ListItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the avatar FrameLayout; the avatar icon ImageView is a separate reference found under
   * its own id.
   */
  @NonNull
  public final FrameLayout listItemCommentAvatar;

  @NonNull
  public final ImageView listItemCommentAvatarIcon;

  /**
   * This is a RelativeLayout found by id, distinct from the outer RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout listItemCommentContent;

  @NonNull
  public final AutoSizeTextView listItemCommentDate;

  @NonNull
  public final View listItemCommentDivider;

  @NonNull
  public final ImageView listItemCommentFollow;

  /**
   * FrameLayout with id list_item_comment_hidden_message; the binding never sets its visibility,
   * so callers decide when it shows.
   */
  @NonNull
  public final FrameLayout listItemCommentHiddenMessage;

  @NonNull
  public final AutoSizeTextView listItemCommentPostTitle;

  /**
   * The rate down and rate up labels are AutoSizeTextView rather than ImageView, so callers set
   * their text, unlike the image-based reply, report and share buttons.
   */
  @NonNull
  public final AutoSizeTextView listItemCommentRateDown;

  @NonNull
  public final AutoSizeTextView listItemCommentRateUp;

  @NonNull
  public final ImageView listItemCommentReply;

  @NonNull
  public final FrameLayout listItemCommentReplyIndicator;

  @NonNull
  public final ImageView listItemCommentReport;

  @NonNull
  public final AutoSizeTextView listItemCommentScore;

  @NonNull
  public final ImageView listItemCommentShare;

  @NonNull
  public final AutoSizeTextView listItemCommentText;

  @NonNull
  public final AutoSizeTextView listItemCommentUsername;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ListItemCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout listItemCommentAvatar, @NonNull ImageView listItemCommentAvatarIcon,
      @NonNull RelativeLayout listItemCommentContent,
      @NonNull AutoSizeTextView listItemCommentDate, @NonNull View listItemCommentDivider,
      @NonNull ImageView listItemCommentFollow, @NonNull FrameLayout listItemCommentHiddenMessage,
      @NonNull AutoSizeTextView listItemCommentPostTitle,
      @NonNull AutoSizeTextView listItemCommentRateDown, @NonNull AutoSizeTextView listItemCommentRateUp,
      @NonNull ImageView listItemCommentReply, @NonNull FrameLayout listItemCommentReplyIndicator,
      @NonNull ImageView listItemCommentReport, @NonNull AutoSizeTextView listItemCommentScore,
      @NonNull ImageView listItemCommentShare, @NonNull AutoSizeTextView listItemCommentText,
      @NonNull AutoSizeTextView listItemCommentUsername) {
    this.rootView = rootView;
    this.listItemCommentAvatar = listItemCommentAvatar;
    this.listItemCommentAvatarIcon = listItemCommentAvatarIcon;
    this.listItemCommentContent = listItemCommentContent;
    this.listItemCommentDate = listItemCommentDate;
    this.listItemCommentDivider = listItemCommentDivider;
    this.listItemCommentFollow = listItemCommentFollow;
    this.listItemCommentHiddenMessage = listItemCommentHiddenMessage;
    this.listItemCommentPostTitle = listItemCommentPostTitle;
    this.listItemCommentRateDown = listItemCommentRateDown;
    this.listItemCommentRateUp = listItemCommentRateUp;
    this.listItemCommentReply = listItemCommentReply;
    this.listItemCommentReplyIndicator = listItemCommentReplyIndicator;
    this.listItemCommentReport = listItemCommentReport;
    this.listItemCommentScore = listItemCommentScore;
    this.listItemCommentShare = listItemCommentShare;
    this.listItemCommentText = listItemCommentText;
    this.listItemCommentUsername = listItemCommentUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_* attributes are dropped and the row is
    // left detached; the three-argument overload lets the parent supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it once below, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each of the seventeen lookups, so breaking out leaves it on the view
    // that was not found and the remaining ids are never checked.
    missingId: {
      // Lookups run in alphabetical order of id names, so when several views are absent the one
      // reported is the first in that order, for example avatar before username.
      id = R.id.list_item_comment_avatar;
      FrameLayout listItemCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_comment_avatar_icon;
      ImageView listItemCommentAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentAvatarIcon == null) {
        break missingId;
      }

      id = R.id.list_item_comment_content;
      RelativeLayout listItemCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentContent == null) {
        break missingId;
      }

      id = R.id.list_item_comment_date;
      AutoSizeTextView listItemCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentDate == null) {
        break missingId;
      }

      id = R.id.list_item_comment_divider;
      View listItemCommentDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentDivider == null) {
        break missingId;
      }

      id = R.id.list_item_comment_follow;
      ImageView listItemCommentFollow = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentFollow == null) {
        break missingId;
      }

      id = R.id.list_item_comment_hidden_message;
      FrameLayout listItemCommentHiddenMessage = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentHiddenMessage == null) {
        break missingId;
      }

      id = R.id.list_item_comment_post_title;
      AutoSizeTextView listItemCommentPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentPostTitle == null) {
        break missingId;
      }

      // The ids rateDown and rateUp use camel case, so layout edits must keep that spelling for
      // these lookups to succeed.
      id = R.id.list_item_comment_rateDown;
      AutoSizeTextView listItemCommentRateDown = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentRateDown == null) {
        break missingId;
      }

      id = R.id.list_item_comment_rateUp;
      AutoSizeTextView listItemCommentRateUp = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentRateUp == null) {
        break missingId;
      }

      id = R.id.list_item_comment_reply;
      ImageView listItemCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentReply == null) {
        break missingId;
      }

      id = R.id.list_item_comment_reply_indicator;
      FrameLayout listItemCommentReplyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentReplyIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_comment_report;
      ImageView listItemCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentReport == null) {
        break missingId;
      }

      id = R.id.list_item_comment_score;
      AutoSizeTextView listItemCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentScore == null) {
        break missingId;
      }

      id = R.id.list_item_comment_share;
      ImageView listItemCommentShare = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentShare == null) {
        break missingId;
      }

      id = R.id.list_item_comment_text;
      AutoSizeTextView listItemCommentText = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentText == null) {
        break missingId;
      }

      id = R.id.list_item_comment_username;
      AutoSizeTextView listItemCommentUsername = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentUsername == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all seventeen lookups pass; a root of another
      // type throws ClassCastException here.
      return new ListItemCommentBinding((RelativeLayout) rootView, listItemCommentAvatar,
          listItemCommentAvatarIcon, listItemCommentContent, listItemCommentDate,
          listItemCommentDivider, listItemCommentFollow, listItemCommentHiddenMessage,
          listItemCommentPostTitle, listItemCommentRateDown, listItemCommentRateUp,
          listItemCommentReply, listItemCommentReplyIndicator, listItemCommentReport,
          listItemCommentScore, listItemCommentShare, listItemCommentText, listItemCommentUsername);
    }
    // Example: if only list_item_comment_score is missing, the first thirteen lookups succeed, id
    // holds R.id.list_item_comment_score, and getResourceName yields a name such as
    // ba.klix.android:id/list_item_comment_score for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException instead of returning null, so bind never yields a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
