/*
 * Hosts the news-report form on a toolbar screen. The app bar takes the profile's avatar color,
 * the right-hand action icon sends the form through the hosted ReportNewsFragment, and Up finishes
 * the activity.
 */
package ba.klix.android.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ba.klix.android.App;
import ba.klix.android.R;

public class ReportActivity extends AppCompatActivity {

    public static final String TAG = "SettingsActivity";
    private App app;
    private ReportNewsFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        setContentView(R.layout.activity_report);
        setSupportActionBar(findViewById(R.id.activity_settings_toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.activity_settings_appbar).setBackgroundColor(app.myProfile.getParsedAvatarColor());
        findViewById(R.id.icon_right_action).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener reads the field when tapped, not when it is set, so it uses the
                // fragment assigned further down.
                if (fragment != null) {
                    fragment.sendNews();
                }
            }
        });

        // After recreation the fragment manager has restored the fragment; the send action must
        // reach that one.
        fragment = (ReportNewsFragment) getSupportFragmentManager().findFragmentById(R.id.activity_settings_content);
        if (fragment == null) {
            fragment = new ReportNewsFragment();
        }

        // On recreation the restored fragment is already in place; committing again would swap it
        // for a new, empty one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.activity_settings_content, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the toolbar only closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
