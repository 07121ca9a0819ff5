/*
 * Holds typed references to the activity_register layout: a LinearLayout root with an app bar, a
 * toolbar, four text fields, a radio group and two radio buttons. The inflate methods build the
 * tree from that layout and pass it to bind, which looks up nine children by id and throws on the
 * first missing one, so a returned binding has all its fields set.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout activityRegisterAppbar;

  @NonNull
  public final EditText activityRegisterEmail;

  /**
   * Separate fields for the password and its retyped copy; nothing in this class compares them.
   */
  @NonNull
  public final EditText activityRegisterPassword;

  @NonNull
  public final EditText activityRegisterRetypePassword;

  /**
   * The two radio buttons and their group are looked up independently; bind does not check that
   * the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton activityRegisterSexFemale;

  @NonNull
  public final RadioButton activityRegisterSexMale;

  @NonNull
  public final RadioGroup activityRegisterSexRadioGroup;

  @NonNull
  public final Toolbar activityRegisterToolbar;

  @NonNull
  public final EditText activityRegisterUsername;

  /**
   * Same object as rootView; bind stores the root itself here.
   */
  @NonNull
  public final LinearLayout activityRevealRoot;

  /**
   * Private, so instances come only from bind; the argument order matches the field order used
   * there.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout activityRegisterAppbar, @NonNull EditText activityRegisterEmail,
      @NonNull EditText activityRegisterPassword,
      @NonNull EditText activityRegisterRetypePassword,
      @NonNull RadioButton activityRegisterSexFemale,
      @NonNull RadioButton activityRegisterSexMale,
      @NonNull RadioGroup activityRegisterSexRadioGroup,
      @NonNull Toolbar activityRegisterToolbar, @NonNull EditText activityRegisterUsername,
      @NonNull LinearLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityRegisterAppbar = activityRegisterAppbar;
    this.activityRegisterEmail = activityRegisterEmail;
    this.activityRegisterPassword = activityRegisterPassword;
    this.activityRegisterRetypePassword = activityRegisterRetypePassword;
    this.activityRegisterSexFemale = activityRegisterSexFemale;
    this.activityRegisterSexMale = activityRegisterSexMale;
    this.activityRegisterSexRadioGroup = activityRegisterSexRadioGroup;
    this.activityRegisterToolbar = activityRegisterToolbar;
    this.activityRegisterUsername = activityRegisterUsername;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the explicit addView; passing
    // true with a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first gap; for example, if the email field
      // and the username field are both absent, only the email id appears in the message.
      id = R.id.activity_register_appbar;
      AppBarLayout activityRegisterAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterAppbar == null) {
        break missingId;
      }

      id = R.id.activity_register_email;
      EditText activityRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterEmail == null) {
        break missingId;
      }

      id = R.id.activity_register_password;
      EditText activityRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterPassword == null) {
        break missingId;
      }

      id = R.id.activity_register_retype_password;
      EditText activityRegisterRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterRetypePassword == null) {
        break missingId;
      }

      id = R.id.activity_register_sex_female;
      RadioButton activityRegisterSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterSexFemale == null) {
        break missingId;
      }

      id = R.id.activity_register_sex_male;
      RadioButton activityRegisterSexMale = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterSexMale == null) {
        break missingId;
      }

      id = R.id.activity_register_sex_radio_group;
      // findChildViewById is generic, so the declared type fixes the result type; a view with this
      // id of another class would fail with ClassCastException here.
      RadioGroup activityRegisterSexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterSexRadioGroup == null) {
        break missingId;
      }

      id = R.id.activity_register_toolbar;
      Toolbar activityRegisterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterToolbar == null) {
        break missingId;
      }

      id = R.id.activity_register_username;
      EditText activityRegisterUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterUsername == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a wrong root type shows up only once every
      // child was found.
      LinearLayout activityRevealRoot = (LinearLayout) rootView;

      return new ActivityRegisterBinding((LinearLayout) rootView, activityRegisterAppbar,
          activityRegisterEmail, activityRegisterPassword, activityRegisterRetypePassword,
          activityRegisterSexFemale, activityRegisterSexMale, activityRegisterSexRadioGroup,
          activityRegisterToolbar, activityRegisterUsername, activityRevealRoot);
    }
    // Builds the message from the resource name rather than the raw integer, so the text names the
    // id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
