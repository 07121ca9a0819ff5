/*
 * Launched for a result by a fragment, optionally with screen coordinates for a circular reveal.
 * On send it checks for text and a connection, posts the comment with the profile's id and token,
 * and on success returns the parsed comment and finishes. Any failure shows an error dialog and
 * enables the send button again. The up arrow finishes without a result.
 */
package ba.klix.android.ui.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.databinding.ActivityWriteCommentBinding;
import ba.klix.android.model.Comment;
import ba.klix.android.model.MyProfile;
import ba.klix.android.service.api.Api;
import ba.klix.android.utils.InfoUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen for writing a comment on an article, for the logged-in user. It sends the comment
 * (komentar) and returns the new comment to the fragment that started it, as EXTRA_COMMENT with
 * RESULT_OK.
 */
public class WriteCommentActivity extends AppCompatActivity {

    /**
     * The keys are private, so intents must come from the launchers here.
     */
    private static final String EXTRA_POST_REMOTE_ID = "EXTRA_POST_REMOTE_ID";
    private static final String EXTRA_REPLY_TO_ID = "EXTRA_REPLY_TO_ID";
    private static final String EXTRA_CX = "EXTRA_CX";
    private static final String EXTRA_CY = "EXTRA_CY";

    private ActivityWriteCommentBinding binding;

    /**
     * The screen opens as a circle growing from (cx, cy) on the screen.
     */
    public static void writeComment(Fragment fragment, String postRemoteId, String replyToId, int cx, int cy) {
        Intent intent = getIntent(fragment.requireContext(), postRemoteId, replyToId);
        intent.putExtra(EXTRA_CX, cx);
        intent.putExtra(EXTRA_CY, cy);
        // The result goes to the fragment's onActivityResult under REQUEST_WRITE_COMMENT.
        fragment.startActivityForResult(intent, BaseCommentsFragment.REQUEST_WRITE_COMMENT);
    }

    /**
     * Without EXTRA_CX the screen opens without the reveal (see onCreate).
     */
    public static void writeComment(Fragment fragment, String postRemoteId, String replyToId) {
        fragment.startActivityForResult(getIntent(fragment.requireContext(), postRemoteId, replyToId),
                BaseCommentsFragment.REQUEST_WRITE_COMMENT);
    }

    private static Intent getIntent(Context context, String postRemoteId, String replyToId) {
        Intent intent = new Intent(context, WriteCommentActivity.class);
        intent.putExtra(EXTRA_POST_REMOTE_ID, postRemoteId);
        // replyToId is stored as given, even null, and passed unchanged to postComment.
        intent.putExtra(EXTRA_REPLY_TO_ID, replyToId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWriteCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.activityWriteCommentToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.new_comment);

        binding.activityWriteCommentSendFab.setOnClickListener(v -> sendComment());

        // The reveal runs only on first creation and only when coordinates were passed; a
        // recreated screen appears at once.
        if (savedInstanceState == null && getIntent().hasExtra(EXTRA_CX)) {
            reveal(getIntent().getIntExtra(EXTRA_CX, 0), getIntent().getIntExtra(EXTRA_CY, 0));
        }
    }

    private void reveal(final int screenX, final int screenY) {
        final View root = binding.getRoot();
        // Sizes and the on-screen position are known only after layout; removing the listener
        // first makes the reveal run once.
        root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                root.removeOnLayoutChangeListener(this);
                int[] location = new int[2];
                root.getLocationOnScreen(location);
                // The view's diagonal as the radius covers the whole view from any centre, e.g.
                // about 2203 for 1080 by 1920.
                float radius = (float) Math.hypot(root.getWidth(), root.getHeight());
                // Screen coordinates become view-local by subtracting the view's position: a tap
                // at (900, 1700) on a root at (0, 63) gives (900, 1637).
                ViewAnimationUtils.createCircularReveal(root, screenX - location[0], screenY - location[1], 0, radius).start();
            }
        });
    }

    private void sendComment() {
        // The text is trimmed, so whitespace alone counts as empty.
        String text = binding.activityWriteCommentEt.getText().toString().trim();
        if (text.isEmpty()) {
            binding.activityWriteCommentEt.setError(getString(R.string.comment_empty));
            return;
        }
        if (!App.instance.isConnected()) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled to avoid a double post; both callbacks enable it again.
        binding.activityWriteCommentSendFab.setEnabled(false);
        // Expects a logged-in profile in App.instance.myProfile; its id and token go with the
        // request.
        MyProfile profile = App.instance.myProfile;
        Call<JsonObject> call = Api.getInstance().postComment(getIntent().getStringExtra(EXTRA_POST_REMOTE_ID),
                profile.getId(), profile.getToken(), text, getIntent().getStringExtra(EXTRA_REPLY_TO_ID));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                binding.activityWriteCommentSendFab.setEnabled(true);
                JsonObject body = response.body();
                // Success needs a 2xx response whose body holds "komentar"; that object is parsed
                // into the Comment handed back.
                if (response.isSuccessful() && body != null && body.has("komentar")) {
                    Comment comment = new Gson().fromJson(body.get("komentar"), Comment.class);
                    Intent data = new Intent();
                    data.putExtra(BaseCommentsFragment.WriteCommentResultReceiver.EXTRA_COMMENT, comment);
                    setResult(RESULT_OK, data);
                    finish();
                } else if (body != null && body.has("errorMessage")) {
                    InfoUtils.showErrorDialog(WriteCommentActivity.this,
                            body.get("errorCode").getAsString() + ": " + body.get("errorMessage").getAsString());
                } else {
                    // Otherwise the HTTP status and message are shown, e.g. "500: Internal Server
                    // Error".
                    InfoUtils.showErrorDialog(WriteCommentActivity.this, response.code() + ": " + response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                binding.activityWriteCommentSendFab.setEnabled(true);
                InfoUtils.showErrorDialog(WriteCommentActivity.this, t.getMessage());
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its interceptors apply to this screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
