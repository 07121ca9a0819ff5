/*
 * Robolectric tests of the article screen. open() calls the same PostActivity.showPost the app
 * uses on a plain host activity, takes the intent it started from the host's shadow, and builds
 * PostActivity from that intent. Small subscriber classes are registered on the default EventBus
 * to capture feed posts and the times of fetch and update events, and each is unregistered when
 * its test is done. The tests check an article's server content and its offline recreation, the
 * delay before a live article's first poll, and a bookmark that persists across screens.
 */
package ba.klix.android.ui.post;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ba.klix.android.R;
import ba.klix.android.model.Post;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.Events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    /**
     * Collects the posts of every LatestPostsLoaded event delivered on the main thread.
     */
    public static class Feed {
        final List<Post> posts = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Events.LatestPostsLoaded event) {
            posts.addAll(event.getPosts());
        }
    }

    /** Opens the article screen as the app does, through PostActivity.showPost. */
    private static ActivityController<PostActivity> open(Consumer<Activity> showPost) {
        // The host activity only serves as the context for showPost. Its shadow records the intent
        // that showPost starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        showPost.accept(from);
        return Robolectric.buildActivity(PostActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void articleFromTheFeedShowsItsServerContent() {
        Feed feed = new Feed();
        EventBus.getDefault().register(feed);
        // Fetches Latest's page 0 directly, without the UI. The wait ends on the first event that
        // brings any post.
        BackgroundWorker.getInstance().fetchLatestPosts(0);
        waitUntil("the latest posts", () -> !feed.posts.isEmpty());
        EventBus.getDefault().unregister(feed);
        Post post = null;
        // Keeps the last post whose id is 500004. If none arrives, post stays null.
        for (Post p : feed.posts) {
            post = "500004".equals(p.getRemoteId()) ? p : post;
        }
        // Copied into an effectively final local so that the lambda can capture it.
        Post fromFeed = post;

        ActivityController<PostActivity> screen = open(activity -> PostActivity.showPost(activity, fromFeed));
        Activity activity = screen.get();
        // Checked before any wait: the title comes from the feed's post at once.
        assertEquals("Fabrika namještaja otvara novi pogon i zapošljava 120 radnika", text(activity, R.id.fragment_post_title));
        ViewGroup widgets = activity.findViewById(R.id.fragment_post_widgets_container);
        // The four widgets appear once the fresh article and its promo widgets have been fetched.
        waitUntil("the fresh article and its promo widgets", () -> widgets.getChildCount() == 4);

        assertEquals("INVESTICIJA", text(activity, R.id.postCategory));
        assertEquals("Tarik Mehmedović", text(activity, R.id.fragment_post_author));
        assertTrue(text(activity, R.id.fragment_post_excerpt).startsWith("Vrijednost investicije"));
        WebView body = activity.findViewById(R.id.post_web_view);
        // The body is checked through the shadow's last loadDataWithBaseURL call, since a
        // Robolectric WebView renders nothing.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("potpisala je ugovor o izgradnji novog pogona"));
        ViewGroup tags = activity.findViewById(R.id.fragment_post_tags_view);
        assertEquals("Ekonomija", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals(2, tags.getChildCount());

        // Recreated offline (a rotation), the screen shows the post it was opened with: the same body.
        String shown = shadowOf(body).getLastLoadDataWithBaseURL().data;
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.recreate();
        WebView again = screen.get().findViewById(R.id.post_web_view);
        // The new WebView is a different view. The wait ends on its own first load.
        waitUntil("the article again", () -> shadowOf(again).getLastLoadDataWithBaseURL() != null);
        assertEquals(shown, shadowOf(again).getLastLoadDataWithBaseURL().data);
        screen.pause().stop().destroy();
    }

    public static class LiveUpdates {
        /**
         * -1 means no PostFetched event yet. SystemClock here is Robolectric's clock, which moves
         * only as the looper is idled, so the differences measure simulated time.
         */
        long shownAt = -1;
        final List<Long> polledAt = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Events.PostFetched event) {
            shownAt = SystemClock.uptimeMillis();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Events.PostUpdated event) {
            polledAt.add(SystemClock.uptimeMillis());
        }
    }

    @Test
    public void liveArticleIsPolledTenSecondsAfterItIsShown() {
        LiveUpdates updates = new LiveUpdates();
        EventBus.getDefault().register(updates);
        ActivityController<PostActivity> screen = open(activity -> PostActivity.showPost(activity, "500006"));
        waitUntil("the live article", () -> updates.shownAt >= 0);
        // The screen's clock moves 500 ms a check, so a poll sent at once answers long before 10 s.
        waitUntil("the first poll", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !updates.polledAt.isEmpty();
        });
        // Simulated milliseconds from the article being shown to its first PostUpdated. The
        // assertion requires at least 10000.
        long after = updates.polledAt.get(0) - updates.shownAt;
        assertTrue("first poll " + after + " ms after the article was shown", after >= 10000);
        EventBus.getDefault().unregister(updates);
        screen.pause().stop().destroy();
    }

    @Test
    public void bookmarkIsKeptAcrossARestart() {
        ActivityController<PostActivity> first = open(activity -> PostActivity.showPost(activity, "500010"));
        ImageView save = first.get().findViewById(R.id.fragment_post_toolbar_save);
        // Waits for the article's title so that the click acts on the loaded post.
        waitUntil("the article", () -> text(first.get(), R.id.fragment_post_title).startsWith("Ljekari savjetuju"));
        save.performClick();
        // The drawable's resource id tells which icon shows: filled means bookmarked.
        assertEquals(R.drawable.icon_bookmark_fill, shadowOf(save.getDrawable()).getCreatedFromResId());
        // The first screen is destroyed before the second opens, so the second screen has to read
        // the saved bookmark.
        first.pause().stop().destroy();

        ActivityController<PostActivity> again = open(activity -> PostActivity.showPost(activity, "500010"));
        ImageView saved = again.get().findViewById(R.id.fragment_post_toolbar_save);
        waitUntil("the saved article's bookmark", () -> shadowOf(saved.getDrawable()).getCreatedFromResId() == R.drawable.icon_bookmark_fill);
        // Unbookmarking at the end leaves the post unsaved for later runs.
        saved.performClick();
        assertEquals(R.drawable.icon_bookmark, shadowOf(saved.getDrawable()).getCreatedFromResId());
        again.pause().stop().destroy();
    }
}
