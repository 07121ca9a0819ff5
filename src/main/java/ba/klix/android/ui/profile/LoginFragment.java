/*
 * Checks that username and password are filled in and posts them with a platform tag to the login
 * API. On success the profile is saved, the push registration is updated with the user, and the
 * host decides what comes next: MainActivity swaps in the profile, and any other host gets
 * RESULT_OK and finishes. onResume covers a login done in another screen while this form sat in
 * MainActivity. The Facebook and Google buttons only show a message saying they are unavailable.
 */
package ba.klix.android.ui.profile;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ba.klix.android.R;
import ba.klix.android.databinding.FragmentLoginBinding;
import ba.klix.android.model.MyProfile;
import ba.klix.android.service.api.Api;
import ba.klix.android.service.api.LoginResponse;
import ba.klix.android.service.fcm.FcmService;
import ba.klix.android.ui.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the user in with username and password. In MainActivity's user tab a login puts the
 * profile in the tab's place; in LoginActivity it ends that screen with RESULT_OK.
 */
public class LoginFragment extends Fragment {

    public static final String TAG = "LoginFragment";
    /**
     * Sent as the third argument of every login request.
     */
    private static final String PLATFORM = "android";

    private FragmentLoginBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        binding.fragmentLoginLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        binding.fragmentLoginFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage(getString(R.string.login_facebook_unavailable));
            }
        });
        binding.fragmentLoginGoogleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage(getString(R.string.login_google_unavailable));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged in elsewhere (LoginActivity) while the user tab showed this form.
        final FragmentActivity activity = getActivity();
        // Example: the user logs in through LoginActivity over MainActivity and comes back;
        // isLoggedIn is now true, so the form is replaced by the profile.
        if (activity instanceof MainActivity && MyProfile.getInstance(activity).isLoggedIn()) {
            // Posted so the fragment swap runs after this onResume returns rather than inside it;
            // isAdded is checked again because the fragment may have been removed by then.
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        ((MainActivity) activity).replaceProfileFragment();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; login reads it only from a click, which needs the
        // view.
        binding = null;
    }

    private void login() {
        // The username is trimmed but the password is not, so spaces inside or around a password
        // are kept.
        String username = binding.activityLoginUsername.getText().toString().trim();
        String password = binding.activityLoginPassword.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            showMessage(getString(R.string.login_empty_fields));
            return;
        }
        Api.getInstance().login(username, password, PLATFORM).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                // A reply arriving after the fragment was detached is dropped, because
                // requireActivity and requireContext further on would throw.
                if (!isAdded()) {
                    return;
                }
                // Success needs a 2xx status, a body and isSuccess. Because Retrofit has no body
                // on non-2xx, the second branch only shows an error string from a 2xx answer;
                // anything else gets the generic message.
                if (response.isSuccessful() && loginResponse != null && loginResponse.isSuccess()) {
                    onLoggedIn(loginResponse);
                } else if (loginResponse != null && loginResponse.getError() != null) {
                    showMessage(loginResponse.getError());
                } else {
                    showMessage(getString(R.string.login_failed));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // The cause goes only to the log; the user sees the generic failure message.
                Log.w(TAG, "login onFailure: " + t);
                if (isAdded()) {
                    showMessage(getString(R.string.login_failed));
                }
            }
        });
    }

    /**
     * Keeps the user on the device, sends the push token with the user, then leaves the form.
     */
    private void onLoggedIn(LoginResponse loginResponse) {
        FragmentActivity activity = requireActivity();
        MyProfile.getInstance(activity).login(loginResponse).save();
        FcmService.updateRegistrationWithUser();
        // Inside MainActivity the user tab switches to the profile; any other host, such as
        // LoginActivity, returns RESULT_OK to its caller and closes.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).replaceProfileFragment();
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    private void showMessage(String message) {
        // requireContext throws when detached, which is why the network callbacks check isAdded
        // before calling this.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }
}
