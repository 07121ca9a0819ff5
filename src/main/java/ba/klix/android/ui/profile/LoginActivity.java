/*
 * Hosts LoginFragment in a screen of its own with an up arrow. The fragment, not this activity,
 * sets RESULT_OK and finishes the screen once login succeeds. Callers build the start intent with
 * one of the two factory methods.
 */
package ba.klix.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import ba.klix.android.R;
import ba.klix.android.databinding.ActivityLoginBinding;

/**
 * The login form as a screen of its own, started for a result: RESULT_OK once the user is logged
 * in.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * The screen opens with a reveal from the screen point (x, y).
     */
    public static Intent getStartForResultIntent(Activity activity, int x, int y) {
        // Builds the plain intent first, then lets Reveal attach the point to it.
        return Reveal.withPoint(getStartForResultIntent(activity), x, y);
    }

    public static Intent getStartForResultIntent(Activity activity) {
        return new Intent(activity, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.activityLoginToolbar);
        // Not null here, because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.login);

        // Added only on the first creation; after recreation the fragment manager restores the
        // form, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_login_content, new LoginFragment(), LoginFragment.TAG)
                    .commit();
        }
        Reveal.start(this, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
