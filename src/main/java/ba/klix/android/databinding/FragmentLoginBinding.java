/*
 * Binds the fragment_login layout, rooted in a NestedScrollView, to typed fields: two EditText
 * inputs, a LoginButton, four CardView views and two TextView views. inflate creates the view tree
 * and delegates to bind. bind looks up all nine children below the root in declaration order and
 * builds the instance only when every one exists. The first absent child aborts with a
 * NullPointerException naming its resource, and the root type is checked only by the cast at the
 * end. All fields are final and are set once in the private constructor.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.facebook.login.widget.LoginButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the LoginButton from com.facebook.login.widget, so a view of another type under this
   * id makes bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LoginButton activityLoginFbLogin;

  @NonNull
  public final EditText activityLoginPassword;

  @NonNull
  public final EditText activityLoginUsername;

  @NonNull
  public final CardView fragmentLoginFacebookButton;

  @NonNull
  public final TextView fragmentLoginForgottenPassword;

  @NonNull
  public final TextView fragmentLoginForgottenUsername;

  @NonNull
  public final CardView fragmentLoginGoogleButton;

  @NonNull
  public final CardView fragmentLoginLoginButton;

  @NonNull
  public final CardView fragmentLoginRegisterButton;

  private FragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull LoginButton activityLoginFbLogin, @NonNull EditText activityLoginPassword,
      @NonNull EditText activityLoginUsername, @NonNull CardView fragmentLoginFacebookButton,
      @NonNull TextView fragmentLoginForgottenPassword,
      @NonNull TextView fragmentLoginForgottenUsername,
      @NonNull CardView fragmentLoginGoogleButton, @NonNull CardView fragmentLoginLoginButton,
      @NonNull CardView fragmentLoginRegisterButton) {
    this.rootView = rootView;
    this.activityLoginFbLogin = activityLoginFbLogin;
    this.activityLoginPassword = activityLoginPassword;
    this.activityLoginUsername = activityLoginUsername;
    this.fragmentLoginFacebookButton = fragmentLoginFacebookButton;
    this.fragmentLoginForgottenPassword = fragmentLoginForgottenPassword;
    this.fragmentLoginForgottenUsername = fragmentLoginForgottenUsername;
    this.fragmentLoginGoogleButton = fragmentLoginGoogleButton;
    this.fragmentLoginLoginButton = fragmentLoginLoginButton;
    this.fragmentLoginRegisterButton = fragmentLoginRegisterButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so the root takes the parent's layout parameters while
    // attachment stays with the addView below; that call throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view, for
    // example an absent password field puts the resource name of activity_login_password in the
    // message.
    int id;
    missingId: {
      // Each lookup searches only the root's descendants; the nine checks run in field order, and
      // the first null skips all later lookups.
      id = R.id.activity_login_fb_login;
      LoginButton activityLoginFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFbLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_password;
      EditText activityLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_username;
      EditText activityLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginUsername == null) {
        break missingId;
      }

      id = R.id.fragment_login_facebook_button;
      CardView fragmentLoginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginFacebookButton == null) {
        break missingId;
      }

      id = R.id.fragment_login_forgotten_password;
      TextView fragmentLoginForgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginForgottenPassword == null) {
        break missingId;
      }

      id = R.id.fragment_login_forgotten_username;
      TextView fragmentLoginForgottenUsername = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginForgottenUsername == null) {
        break missingId;
      }

      id = R.id.fragment_login_google_button;
      CardView fragmentLoginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginGoogleButton == null) {
        break missingId;
      }

      id = R.id.fragment_login_login_button;
      CardView fragmentLoginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginLoginButton == null) {
        break missingId;
      }

      id = R.id.fragment_login_register_button;
      CardView fragmentLoginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginRegisterButton == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new FragmentLoginBinding((NestedScrollView) rootView, activityLoginFbLogin,
          activityLoginPassword, activityLoginUsername, fragmentLoginFacebookButton,
          fragmentLoginForgottenPassword, fragmentLoginForgottenUsername, fragmentLoginGoogleButton,
          fragmentLoginLoginButton, fragmentLoginRegisterButton);
    }
    // getResourceName turns the saved id into a package:type/entry string, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
