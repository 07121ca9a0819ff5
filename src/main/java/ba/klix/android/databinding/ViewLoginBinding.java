/*
 * Binds a form layout inside a ScrollView root: username, email, password and repeated-password
 * EditTexts, a RadioGroup with two sex options, and a Facebook LoginButton inside its own
 * LinearLayout wrapper. inflate creates the tree and passes the root to bind, which resolves all
 * nine children by ID in a fixed order before building the instance. Any missing child aborts the
 * whole bind with a NullPointerException, so callers never receive a partly filled binding.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.facebook.login.widget.LoginButton;

public final class ViewLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText activityLoginEmail;

  @NonNull
  public final LoginButton activityLoginFbLogin;

  /**
   * Resolved by its own ID, apart from activityLoginFbLogin, so this is a separate view from the
   * button field.
   */
  @NonNull
  public final LinearLayout activityLoginFbLoginWrapper;

  @NonNull
  public final EditText activityLoginPassword;

  @NonNull
  public final EditText activityLoginRetypePassword;

  @NonNull
  public final RadioButton activityLoginSexFemale;

  @NonNull
  public final RadioButton activityLoginSexMale;

  /**
   * The two RadioButton fields are found by searching from rootView, not through this group, so
   * bind does not check that they are children of it.
   */
  @NonNull
  public final RadioGroup activityLoginSexRadioGroup;

  @NonNull
  public final EditText activityLoginUsername;

  private ViewLoginBinding(@NonNull ScrollView rootView, @NonNull EditText activityLoginEmail,
      @NonNull LoginButton activityLoginFbLogin,
      @NonNull LinearLayout activityLoginFbLoginWrapper, @NonNull EditText activityLoginPassword,
      @NonNull EditText activityLoginRetypePassword,
      @NonNull RadioButton activityLoginSexFemale, @NonNull RadioButton activityLoginSexMale,
      @NonNull RadioGroup activityLoginSexRadioGroup,
      @NonNull EditText activityLoginUsername) {
    this.rootView = rootView;
    this.activityLoginEmail = activityLoginEmail;
    this.activityLoginFbLogin = activityLoginFbLogin;
    this.activityLoginFbLoginWrapper = activityLoginFbLoginWrapper;
    this.activityLoginPassword = activityLoginPassword;
    this.activityLoginRetypePassword = activityLoginRetypePassword;
    this.activityLoginSexFemale = activityLoginSexFemale;
    this.activityLoginSexMale = activityLoginSexMale;
    this.activityLoginSexRadioGroup = activityLoginSexRadioGroup;
    this.activityLoginUsername = activityLoginUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; with attachToRoot false, inflate returns the
    // ScrollView itself, which bind then casts.
    View root = inflater.inflate(R.layout.view_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in this order: email, login button, wrapper, password, retype, female, male,
    // group, username. For example, if the email and login button exist but the wrapper is absent,
    // id is R.id.activity_login_fb_login_wrapper when the block breaks. The remaining six are
    // never searched, and the exception names the wrapper.
    missingId: {
      id = R.id.activity_login_email;
      EditText activityLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEmail == null) {
        break missingId;
      }

      id = R.id.activity_login_fb_login;
      // findChildViewById is generic, so if the view with this ID is not a LoginButton, the
      // assignment throws ClassCastException instead of taking the missing-ID path.
      LoginButton activityLoginFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFbLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_fb_login_wrapper;
      LinearLayout activityLoginFbLoginWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFbLoginWrapper == null) {
        break missingId;
      }

      id = R.id.activity_login_password;
      EditText activityLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_retype_password;
      EditText activityLoginRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginRetypePassword == null) {
        break missingId;
      }

      id = R.id.activity_login_sex_female;
      RadioButton activityLoginSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSexFemale == null) {
        break missingId;
      }

      id = R.id.activity_login_sex_male;
      RadioButton activityLoginSexMale = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSexMale == null) {
        break missingId;
      }

      id = R.id.activity_login_sex_radio_group;
      RadioGroup activityLoginSexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSexRadioGroup == null) {
        break missingId;
      }

      id = R.id.activity_login_username;
      EditText activityLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginUsername == null) {
        break missingId;
      }

      // The cast of the root to ScrollView throws ClassCastException when bind is given a view of
      // another type.
      return new ViewLoginBinding((ScrollView) rootView, activityLoginEmail, activityLoginFbLogin,
          activityLoginFbLoginWrapper, activityLoginPassword, activityLoginRetypePassword,
          activityLoginSexFemale, activityLoginSexMale, activityLoginSexRadioGroup,
          activityLoginUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
