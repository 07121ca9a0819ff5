/*
 * Binds the views of the profile settings screen: inflate loads
 * R.layout.fragment_my_profile_settings and hands its root to bind, which looks up each required
 * child by id and wraps them in a holder whose public final fields expose the views and whose
 * getRoot returns the NestedScrollView root. The lookups run in a fixed order, and the first id
 * that cannot be found stops the search and throws a NullPointerException naming that id, so a
 * binding is only built when all twelve children are present.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AvatarColorsLayout;

/**
 * Instances come only from bind, since the constructor is private; each holds references to views
 * that belong to one inflated layout.
 */
public final class FragmentMyProfileSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to NestedScrollView
   * before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView fragmentMyProfileSettingsSave;

  @NonNull
  public final AvatarColorsLayout fragmentProfileSettingsAvatarColors;

  @NonNull
  public final EditText fragmentProfileSettingsEmail;

  @NonNull
  public final Spinner fragmentProfileSettingsLocationSpinner;

  @NonNull
  public final EditText fragmentProfileSettingsPassword;

  @NonNull
  public final Spinner fragmentProfileSettingsRegionSpinner;

  @NonNull
  public final EditText fragmentProfileSettingsRepeatPassword;

  @NonNull
  public final RadioButton fragmentProfileSettingsSexFemale;

  @NonNull
  public final RadioButton fragmentProfileSettingsSexMale;

  @NonNull
  public final RadioGroup fragmentProfileSettingsSexRadioGroup;

  @NonNull
  public final EditText fragmentProfileSettingsUsername;

  @NonNull
  public final TextView textView5;

  /**
   * Only stores references and checks nothing, because bind has already rejected every null lookup
   * before calling it.
   */
  private FragmentMyProfileSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView fragmentMyProfileSettingsSave,
      @NonNull AvatarColorsLayout fragmentProfileSettingsAvatarColors,
      @NonNull EditText fragmentProfileSettingsEmail,
      @NonNull Spinner fragmentProfileSettingsLocationSpinner,
      @NonNull EditText fragmentProfileSettingsPassword,
      @NonNull Spinner fragmentProfileSettingsRegionSpinner,
      @NonNull EditText fragmentProfileSettingsRepeatPassword,
      @NonNull RadioButton fragmentProfileSettingsSexFemale,
      @NonNull RadioButton fragmentProfileSettingsSexMale,
      @NonNull RadioGroup fragmentProfileSettingsSexRadioGroup,
      @NonNull EditText fragmentProfileSettingsUsername, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.fragmentMyProfileSettingsSave = fragmentMyProfileSettingsSave;
    this.fragmentProfileSettingsAvatarColors = fragmentProfileSettingsAvatarColors;
    this.fragmentProfileSettingsEmail = fragmentProfileSettingsEmail;
    this.fragmentProfileSettingsLocationSpinner = fragmentProfileSettingsLocationSpinner;
    this.fragmentProfileSettingsPassword = fragmentProfileSettingsPassword;
    this.fragmentProfileSettingsRegionSpinner = fragmentProfileSettingsRegionSpinner;
    this.fragmentProfileSettingsRepeatPassword = fragmentProfileSettingsRepeatPassword;
    this.fragmentProfileSettingsSexFemale = fragmentProfileSettingsSexFemale;
    this.fragmentProfileSettingsSexMale = fragmentProfileSettingsSexMale;
    this.fragmentProfileSettingsSexRadioGroup = fragmentProfileSettingsSexRadioGroup;
    this.fragmentProfileSettingsUsername = fragmentProfileSettingsUsername;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false rather than attachToParent so that inflate returns the inflated layout itself;
    // with true it would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_profile_settings, parent, false);
    // Attachment is done by hand after inflation; calling this with attachToParent true and a null
    // parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for use in the error message.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the return inside is reached
    // only when every lookup succeeds.
    missingId: {
      id = R.id.fragment_my_profile_settings_save;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class fails with a ClassCastException instead of a null.
      TextView fragmentMyProfileSettingsSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileSettingsSave == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_avatar_colors;
      AvatarColorsLayout fragmentProfileSettingsAvatarColors = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsAvatarColors == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_email;
      EditText fragmentProfileSettingsEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsEmail == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_location_spinner;
      Spinner fragmentProfileSettingsLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsLocationSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_password;
      EditText fragmentProfileSettingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsPassword == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_region_spinner;
      Spinner fragmentProfileSettingsRegionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsRegionSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_repeat_password;
      EditText fragmentProfileSettingsRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsRepeatPassword == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_sex_female;
      RadioButton fragmentProfileSettingsSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsSexFemale == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_sex_male;
      RadioButton fragmentProfileSettingsSexMale = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsSexMale == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_sex_radio_group;
      RadioGroup fragmentProfileSettingsSexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsSexRadioGroup == null) {
        break missingId;
      }

      id = R.id.fragment_profile_settings_username;
      EditText fragmentProfileSettingsUsername = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSettingsUsername == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; a bind call on any other root
      // view type throws a ClassCastException here.
      return new FragmentMyProfileSettingsBinding((NestedScrollView) rootView,
          fragmentMyProfileSettingsSave, fragmentProfileSettingsAvatarColors,
          fragmentProfileSettingsEmail, fragmentProfileSettingsLocationSpinner,
          fragmentProfileSettingsPassword, fragmentProfileSettingsRegionSpinner,
          fragmentProfileSettingsRepeatPassword, fragmentProfileSettingsSexFemale,
          fragmentProfileSettingsSexMale, fragmentProfileSettingsSexRadioGroup,
          fragmentProfileSettingsUsername, textView5);
    }
    // For example, if the save view and avatar colors are found but the email field is not, the
    // break at the email check leaves id equal to R.id.fragment_profile_settings_email, and
    // getResourceName turns it into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
