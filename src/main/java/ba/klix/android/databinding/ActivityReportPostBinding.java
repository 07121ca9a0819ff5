/*
 * Holds typed references to the activity_report_post layout: a LinearLayout root with a contact
 * text, an app bar, a card view, a toolbar and two text fields. The inflate methods build that
 * tree and pass it to bind, which looks up all six children by id and throws on the first absent
 * one; the root itself is never looked up by id.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReportPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityReportContact;

  @NonNull
  public final AppBarLayout activityReportPostAppbar;

  /**
   * Declared as CardView, so the layout view with this id must be a CardView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CardView activityReportPostButton;

  @NonNull
  public final Toolbar activityReportPostToolbar;

  @NonNull
  public final EditText reportPostMail;

  @NonNull
  public final EditText reportPostMessage;

  /**
   * Private, so only bind creates instances, and only with every lookup non-null.
   */
  private ActivityReportPostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityReportContact, @NonNull AppBarLayout activityReportPostAppbar,
      @NonNull CardView activityReportPostButton, @NonNull Toolbar activityReportPostToolbar,
      @NonNull EditText reportPostMail, @NonNull EditText reportPostMessage) {
    this.rootView = rootView;
    this.activityReportContact = activityReportContact;
    this.activityReportPostAppbar = activityReportPostAppbar;
    this.activityReportPostButton = activityReportPostButton;
    this.activityReportPostToolbar = activityReportPostToolbar;
    this.reportPostMail = reportPostMail;
    this.reportPostMessage = reportPostMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent feeds layout params only; the explicit addView below does the attaching and throws
    // NullPointerException for a true flag with a null parent.
    View root = inflater.inflate(R.layout.activity_report_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Results come back typed from the variable declaration, so no cast appears here; a view of
      // another class under this id would throw ClassCastException.
      id = R.id.activity_report_contact;
      TextView activityReportContact = ViewBindings.findChildViewById(rootView, id);
      if (activityReportContact == null) {
        break missingId;
      }

      id = R.id.activity_report_post_appbar;
      AppBarLayout activityReportPostAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activityReportPostAppbar == null) {
        break missingId;
      }

      id = R.id.activity_report_post_button;
      CardView activityReportPostButton = ViewBindings.findChildViewById(rootView, id);
      if (activityReportPostButton == null) {
        break missingId;
      }

      id = R.id.activity_report_post_toolbar;
      Toolbar activityReportPostToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityReportPostToolbar == null) {
        break missingId;
      }

      // The two text fields are checked last, so a missing field is reported only if all four
      // earlier views exist.
      id = R.id.report_post_mail;
      EditText reportPostMail = ViewBindings.findChildViewById(rootView, id);
      if (reportPostMail == null) {
        break missingId;
      }

      id = R.id.report_post_message;
      EditText reportPostMessage = ViewBindings.findChildViewById(rootView, id);
      if (reportPostMessage == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups succeeded.
      return new ActivityReportPostBinding((LinearLayout) rootView, activityReportContact,
          activityReportPostAppbar, activityReportPostButton, activityReportPostToolbar,
          reportPostMail, reportPostMessage);
    }
    // For example, with only the message field absent, the text ends with the resource name of
    // report_post_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
