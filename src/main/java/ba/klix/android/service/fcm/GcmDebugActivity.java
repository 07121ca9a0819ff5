/*
 * Debug screen that shows the stored push token and appends the data of each push message
 * FcmService posts while the screen exists. It registers with the event bus in onCreate and
 * unregisters in onDestroy, so messages arriving before it opens or after it closes are not shown;
 * a clear button empties the log.
 */
package ba.klix.android.service.fcm;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ba.klix.android.R;
import ba.klix.android.service.Events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GcmDebugActivity extends AppCompatActivity {

    private TextView textView, clear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gcm_debug);
        final Toolbar toolbar = findViewById(R.id.activity_gcm_debug_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("GCM Debugging");

        textView = findViewById(R.id.activity_gcm_debug_text);
        clear = findViewById(R.id.activity_gcm_debug_clear);

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText("");
            }
        });

        final TextView token = findViewById(R.id.activity_gcm_debug_token);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once at creation, so a token stored later appears only after the activity is
        // recreated; N/A shows when no token is stored.
        token.setText("token: " + prefs.getString("GCM_TOKEN", "N/A"));

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN mode delivers the event on the UI thread, needed because TextView may only be changed
     * there while FcmService posts from the thread its message callback runs on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Events.GcmMessage gcmMessage) {
        textView.append(gcmMessage.message);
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
