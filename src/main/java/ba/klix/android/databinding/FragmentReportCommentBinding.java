/*
 * Binds the report-comment layout to typed fields, so callers reach its views without looking up
 * ids again. Both inflate methods end in bind, and a caller that already has an inflated root can
 * call bind directly. bind looks up eleven child views in a fixed order. At the first id it cannot
 * find, it throws a NullPointerException naming that id's resource, so a built instance holds
 * every view non-null. The root must be a LinearLayout for the final cast to succeed, and all
 * fields are final once the private constructor has run.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class FragmentReportCommentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every public view field below was found
   * among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentReportCommentCancelBtn;

  @NonNull
  public final EditText fragmentReportCommentExplanation;

  @NonNull
  public final RadioButton fragmentReportCommentRadioAd;

  /**
   * Bound on its own as well as through its individual radio buttons, so code can work with the
   * group as a whole or with one button at a time.
   */
  @NonNull
  public final RadioGroup fragmentReportCommentRadioGroup;

  @NonNull
  public final RadioButton fragmentReportCommentRadioHate;

  @NonNull
  public final RadioButton fragmentReportCommentRadioInappropriate;

  @NonNull
  public final RadioButton fragmentReportCommentRadioInsult;

  @NonNull
  public final RadioButton fragmentReportCommentRadioNoGenocid;

  @NonNull
  public final RadioButton fragmentReportCommentRadioOfftopic;

  @NonNull
  public final RadioButton fragmentReportCommentRadioSpam;

  @NonNull
  public final Button fragmentReportCommentSendBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentReportCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentReportCommentCancelBtn,
      @NonNull EditText fragmentReportCommentExplanation,
      @NonNull RadioButton fragmentReportCommentRadioAd,
      @NonNull RadioGroup fragmentReportCommentRadioGroup,
      @NonNull RadioButton fragmentReportCommentRadioHate,
      @NonNull RadioButton fragmentReportCommentRadioInappropriate,
      @NonNull RadioButton fragmentReportCommentRadioInsult,
      @NonNull RadioButton fragmentReportCommentRadioNoGenocid,
      @NonNull RadioButton fragmentReportCommentRadioOfftopic,
      @NonNull RadioButton fragmentReportCommentRadioSpam,
      @NonNull Button fragmentReportCommentSendBtn) {
    this.rootView = rootView;
    this.fragmentReportCommentCancelBtn = fragmentReportCommentCancelBtn;
    this.fragmentReportCommentExplanation = fragmentReportCommentExplanation;
    this.fragmentReportCommentRadioAd = fragmentReportCommentRadioAd;
    this.fragmentReportCommentRadioGroup = fragmentReportCommentRadioGroup;
    this.fragmentReportCommentRadioHate = fragmentReportCommentRadioHate;
    this.fragmentReportCommentRadioInappropriate = fragmentReportCommentRadioInappropriate;
    this.fragmentReportCommentRadioInsult = fragmentReportCommentRadioInsult;
    this.fragmentReportCommentRadioNoGenocid = fragmentReportCommentRadioNoGenocid;
    this.fragmentReportCommentRadioOfftopic = fragmentReportCommentRadioOfftopic;
    this.fragmentReportCommentRadioSpam = fragmentReportCommentRadioSpam;
    this.fragmentReportCommentSendBtn = fragmentReportCommentSendBtn;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot derive layout params for the root from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // always false here, so the root itself comes back and attaching happens below. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_report_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the
      // earliest one. For example, if both the explanation field and the send button are missing,
      // id still holds the explanation's id when the block is left.
      id = R.id.fragment_report_comment_cancel_btn;
      Button fragmentReportCommentCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentCancelBtn == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_explanation;
      EditText fragmentReportCommentExplanation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentExplanation == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_radio_ad;
      RadioButton fragmentReportCommentRadioAd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentRadioAd == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_radio_group;
      RadioGroup fragmentReportCommentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentRadioGroup == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_radio_hate;
      RadioButton fragmentReportCommentRadioHate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentRadioHate == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_radio_inappropriate;
      RadioButton fragmentReportCommentRadioInappropriate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentRadioInappropriate == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_radio_insult;
      RadioButton fragmentReportCommentRadioInsult = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentRadioInsult == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_radio_no_genocid;
      RadioButton fragmentReportCommentRadioNoGenocid = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentRadioNoGenocid == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_radio_offtopic;
      RadioButton fragmentReportCommentRadioOfftopic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentRadioOfftopic == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_radio_spam;
      RadioButton fragmentReportCommentRadioSpam = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentRadioSpam == null) {
        break missingId;
      }

      id = R.id.fragment_report_comment_send_btn;
      Button fragmentReportCommentSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportCommentSendBtn == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentReportCommentBinding((LinearLayout) rootView,
          fragmentReportCommentCancelBtn, fragmentReportCommentExplanation,
          fragmentReportCommentRadioAd, fragmentReportCommentRadioGroup,
          fragmentReportCommentRadioHate, fragmentReportCommentRadioInappropriate,
          fragmentReportCommentRadioInsult, fragmentReportCommentRadioNoGenocid,
          fragmentReportCommentRadioOfftopic, fragmentReportCommentRadioSpam,
          fragmentReportCommentSendBtn);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, such as
    // ba.klix.android:id/fragment_report_comment_send_btn, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it reaches whoever called bind or either inflate
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
