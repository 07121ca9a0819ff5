/*
 * The static launchers put extras under the fragment's own key constants, and onCreate hands the
 * whole extras bundle to a new CommentsFragment as its arguments. The fragment is added only on
 * first creation. The base context is wrapped by ViewPump, and the up arrow closes the screen.
 */
package ba.klix.android.ui.comments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import ba.klix.android.databinding.ActivityCommentsBinding;
import ba.klix.android.model.Post;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Hosts a CommentsFragment: an article's comments, a user's comments, or one comment with its
 * replies. The intent's extras are the fragment's arguments.
 */
public class CommentsActivity extends AppCompatActivity {

    /**
     * Only the post's remote id, category title and title travel (see putPost), not the Post
     * itself.
     */
    public static void showComments(Activity activity, Post post) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        putPost(intent, post);
        activity.startActivity(intent);
    }

    /**
     * No post extras are set, so the fragment sees EXTRA_USER_PATH and takes its user-comments
     * branch.
     */
    public static void showUserComments(Activity activity, String userPath, String username) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra(CommentsFragment.EXTRA_USER_PATH, userPath);
        intent.putExtra(CommentsFragment.EXTRA_USERNAME, username);
        activity.startActivity(intent);
    }

    public static void showCommentWithReplies(Activity activity, String commentId) {
        showCommentWithReplies(activity, commentId, null);
    }

    /**
     * The post may be null: the comment then tells its article.
     */
    public static void showCommentWithReplies(Activity activity, String commentId, Post post) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra(CommentsFragment.EXTRA_COMMENT_ID, commentId);
        if (post != null) {
            putPost(intent, post);
        }
        activity.startActivity(intent);
    }

    /**
     * Builds the intent without starting it; the int id is stored as a String because the fragment
     * reads EXTRA_COMMENT_ID as a String, e.g. 42 becomes "42".
     */
    public static Intent getShowCommentWithRepliesIntent(Context context, int commentId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(CommentsFragment.EXTRA_COMMENT_ID, String.valueOf(commentId));
        return intent;
    }

    /**
     * The post must not be null; the keys are BaseCommentsFragment's, so the fragment reads these
     * values from its arguments.
     */
    private static void putPost(Intent intent, Post post) {
        intent.putExtra(BaseCommentsFragment.EXTRA_POST_REMOTE_ID, post.getRemoteId());
        intent.putExtra(BaseCommentsFragment.EXTRA_POST_CATEGORY, post.getCategoryTitle());
        intent.putExtra(BaseCommentsFragment.EXTRA_POST_TITLE, post.getTitle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommentsBinding binding = ActivityCommentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On recreation the fragment manager restores the (retained) fragment.
        if (savedInstanceState == null) {
            CommentsFragment fragment = new CommentsFragment();
            // Any extra key becomes a fragment argument, so the launchers and the fragment must
            // agree on the key strings.
            fragment.setArguments(getIntent().getExtras());
            // The fragment goes into the activityRevealRoot container under CommentsFragment.TAG.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(binding.activityRevealRoot.getId(), fragment, CommentsFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping with ViewPump applies its inflation interceptors to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity and returns to whatever screen lies below, not to a
        // declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
