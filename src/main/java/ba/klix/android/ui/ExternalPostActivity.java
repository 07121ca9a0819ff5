/*
 * Takes a VIEW intent that carries a web link, reads a numeric post id from the link's path and
 * shows that post by placing a PostFragment in the layout's content container. If the path gives
 * no id, a short toast appears and the activity closes. The up button goes back to MainActivity
 * instead of just closing.
 */
package ba.klix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ba.klix.android.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

/**
 * Activity that opens specific post when external web url is clicked.
 */
public class ExternalPostActivity extends AppCompatActivity {

    private static final String TAG = "ExternalPostActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_post);

        String action = getIntent().getAction();
        Log.d(TAG, "action=" + action);
        // Only ACTION_VIEW launches are handled; with any other action, or none, the layout is set
        // but no fragment is added and the screen stays empty.
        if (action != null && action.equals(Intent.ACTION_VIEW)) {
            Uri uri = getIntent().getData();
            Log.i(TAG, "uri: " + uri);

            String postId = extractPostId(uri);
            if (postId == null) {
                Toast.makeText(this, R.string.unknown_url_format, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // replace rather than add, so the container holds a single PostFragment for the
                // id.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.activity_notification_post_content, PostFragment.newInstance(postId))
                        .commit();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            // REORDER_TO_FRONT brings an existing MainActivity to the top instead of stacking a
            // new one, and finishing afterwards keeps this activity from staying behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * @param uri the opened url
     * @return the post id if uri is valid or null if not.
     */
    private String extractPostId(Uri uri) {
        // The id is always the last segment, and only paths of 2, 3 or 4 segments are accepted:
        // /a/b/c/12345 gives [a, b, c, 12345] and returns "12345", while /a/some-title returns
        // null because the last segment has non-digits. Any other segment count returns null.
        List<String> pathSegments = uri.getPathSegments();
        Log.i(TAG, "pathSegments: " + pathSegments);
        if (pathSegments.size() == 4) {
            String potentialPostId = pathSegments.get(3);
            if (TextUtils.isDigitsOnly(potentialPostId)) {
                return potentialPostId;
            } else {
                return null;
            }
        } else if (pathSegments.size() == 2) {
            String potentialPostId = pathSegments.get(1);
            if (TextUtils.isDigitsOnly(potentialPostId)) {
                return potentialPostId;
            } else {
                return null;
            }
        } else if (pathSegments.size() == 3) {
            String potentialPostId = pathSegments.get(2);
            if (TextUtils.isDigitsOnly(potentialPostId)) {
                return potentialPostId;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
