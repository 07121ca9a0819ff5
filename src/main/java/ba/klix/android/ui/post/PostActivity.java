/*
 * Opens a single post in a PostFragment. The static helpers mark the post as read in
 * WidgetsStorage and start this activity with ACTION_SHOW_SINGLE_POST, carrying either the whole
 * Post or only its remote id. The widget helper also reports the click and adds a from-widget flag
 * and a category title. onCreate reads the same extras back: a post id selects the id-based
 * fragment, and otherwise the parcelled Post is used. The base context is wrapped with
 * ViewPumpContextWrapper.
 */
package ba.klix.android.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.Post;
import ba.klix.android.ui.PostFragment;
import ba.klix.android.widgets.WidgetsStorage;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PostActivity extends AppCompatActivity {

    private static final String TAG = "PostActivity";
    public static final String EXTRA_POST_ID = "EXTRA_POST_ID";
    public static final String CATEGORY_TITLE = "CATEGORY_TITLE";
    private static final String EXTRA_POST = "EXTRA_POST";
    public static final String ACTION_SHOW_SINGLE_POST = "ACTION_SHOW_SINGLE_POST";
    private static final String EXTRA_IS_FROM_WIDGET = "EXTRA_IS_FROM_WIDGET";

    /**
     * Returns without effect when activity is null. The whole Post goes into the intent as a
     * Parcelable under EXTRA_POST.
     */
    public static void showPost(Activity activity, Post post) {
        if (activity == null) {
            return;
        }
        WidgetsStorage widgetsStorage = new WidgetsStorage(activity);
        widgetsStorage.markWidgetAsRead(post.getRemoteId());
        Intent intent = new Intent(activity, PostActivity.class);
        intent.setAction(PostActivity.ACTION_SHOW_SINGLE_POST);
        intent.putExtra(PostActivity.EXTRA_POST, post);
        activity.startActivity(intent);
    }

    public static void showPost(Activity activity, String postRemoteId) {
        if (activity == null) {
            return;
        }
        WidgetsStorage widgetsStorage = new WidgetsStorage(activity);
        widgetsStorage.markWidgetAsRead(postRemoteId);
        Intent intent = new Intent(activity, PostActivity.class);
        intent.putExtra(PostActivity.EXTRA_POST_ID, postRemoteId);
        intent.setAction(PostActivity.ACTION_SHOW_SINGLE_POST);
        activity.startActivity(intent);
    }

    public static void showPostFromWidget(Activity activity, String postRemoteId, String androidWidgetId, String categoryTitle) {
        if (activity == null) {
            return;
        }
        App app = (App) activity.getApplication();
        WidgetsStorage widgetsStorage = new WidgetsStorage(activity);
        widgetsStorage.markWidgetAsRead(postRemoteId);
        // Reports the widget click with the widget and post ids before the post opens.
        app.sendArticleWidgetClicked(androidWidgetId, postRemoteId);
        Intent intent = new Intent(activity, PostActivity.class);
        intent.putExtra(PostActivity.EXTRA_POST_ID, postRemoteId);
        intent.setAction(PostActivity.ACTION_SHOW_SINGLE_POST);
        intent.putExtra(PostActivity.EXTRA_IS_FROM_WIDGET, true);
        intent.putExtra(PostActivity.CATEGORY_TITLE, categoryTitle);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        // Only intents with ACTION_SHOW_SINGLE_POST add a fragment; any other action leaves the
        // content area empty.
        if (getIntent().getAction().equals(PostActivity.ACTION_SHOW_SINGLE_POST)) {
            // An id takes priority: the second showPost and showPostFromWidget send EXTRA_POST_ID,
            // while the first showPost sends only EXTRA_POST.
            if (getIntent().hasExtra(EXTRA_POST_ID)) {
                String postId = getIntent().getStringExtra(EXTRA_POST_ID);
                // Missing extras give false and null, so an id from the plain showPost opens as
                // not from a widget and with no category title.
                boolean eventIsFromWidget = getIntent().getBooleanExtra(EXTRA_IS_FROM_WIDGET, false);
                String categoryTitle = getIntent().getStringExtra(CATEGORY_TITLE);
                // After recreation the fragment manager restores the fragment, so adding it again
                // would stack a second copy.
                if (savedInstanceState == null) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.activity_post_content, PostFragment.newInstance(postId, eventIsFromWidget, categoryTitle))
                            .commit();
                }
            } else {
                Post post = getIntent().getParcelableExtra(EXTRA_POST);
                if (savedInstanceState == null) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.activity_post_content, PostFragment.newInstance(post))
                            .commit();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context before it is attached so ViewPump can intercept view inflation for
        // this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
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
