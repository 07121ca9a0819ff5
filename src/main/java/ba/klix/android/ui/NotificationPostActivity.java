package ba.klix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import ba.klix.android.databinding.ActivityNotificationPostBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The article a news notification opens. The notification starts it with SINGLE_TOP|CLEAR_TOP,
 * so a tap on a later notification arrives through onNewIntent and replaces the article shown.
 * Back leads to the main screen, since the app may have been closed when the push came.
 */
public class NotificationPostActivity extends AppCompatActivity {

    private static final String TAG = "NotificationPostActivity";
    public static final String ACTION_SHOW_PUSHED_POST = "ACTION_SHOW_PUSHED_POST";
    public static final String EXTRA_POST_REMOTE_ID = "EXTRA_POST_REMOTE_ID";

    private ActivityNotificationPostBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On recreation the fragment manager restores the article already shown.
        if (savedInstanceState == null) {
            showPushedPost(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showPushedPost(intent);
    }

    /**
     * Only the pushed-post action with a post id shows an article; any other intent leaves the
     * screen as it is.
     */
    private void showPushedPost(Intent intent) {
        String postRemoteId = intent.getStringExtra(EXTRA_POST_REMOTE_ID);
        Log.d(TAG, "action=" + intent.getAction() + " postRemoteId=" + postRemoteId);
        if (!ACTION_SHOW_PUSHED_POST.equals(intent.getAction()) || TextUtils.isEmpty(postRemoteId)) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.activityNotificationPostContent.getId(),
                        PostFragment.newInstance(postRemoteId, System.currentTimeMillis(), true))
                .commit();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
