/*
 * Tests that BackgroundWorker hands its results to the default EventBus. A Receiver registered
 * around each test collects LatestPostsLoaded and HomePosts events on the main thread. Each test
 * starts a fetch and then polls with waitUntil until the expected number of events has arrived.
 * One test pages through the latest posts from the local server. The other fills the cache, blanks
 * the cached sections, goes offline, and checks the home list that is built from the cache.
 */
package ba.klix.android.service;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.R;
import ba.klix.android.db.DataManagerDao;
import ba.klix.android.model.HomePosts;
import ba.klix.android.model.Post;
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.navbar.FeedTabsTest;
import ba.klix.android.ui.navbar.HomeCategoryFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkerTest {

    public static class Receiver {
        final List<Events.LatestPostsLoaded> events = new ArrayList<>();
        final List<HomePosts> homes = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Events.LatestPostsLoaded event) {
            events.add(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(HomePosts event) {
            homes.add(event);
        }
    }

    private final Receiver receiver = new Receiver();

    /**
     * Registering per test and unregistering after keeps events from one test out of the next.
     * TestApp also replaces the default bus for each test.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(receiver);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(receiver);
    }

    /**
     * Remote ids in list order, so a whole page can be compared in one assertion.
     */
    private static List<String> ids(List<Post> posts) {
        List<String> ids = new ArrayList<>();
        for (Post post : posts) {
            ids.add(post.getRemoteId());
        }
        return ids;
    }

    @Test
    public void latestPostsComeFromTheServerNewestFirstPageByPage() {
        // Page 0 comes fresh from the server. It must be successful and not from cache, with the
        // posts in the server's newest-first order.
        BackgroundWorker.getInstance().fetchLatestPosts(0);
        waitUntil("page 0", () -> receiver.events.size() == 1);
        Events.LatestPostsLoaded first = receiver.events.get(0);
        assertTrue(first.isSuccessful());
        assertFalse(first.fromCache());
        assertEquals(0, first.getPage());
        assertEquals(Arrays.asList("500006", "500001", "500002", "500004", "500003"), ids(first.getPosts()));

        BackgroundWorker.getInstance().fetchLatestPosts(1);
        // A count of exactly 2 shows that each fetch produced a single event.
        waitUntil("page 1", () -> receiver.events.size() == 2);
        assertEquals(1, receiver.events.get(1).getPage());
        assertEquals(Arrays.asList("500007", "500008", "500009", "500005", "500010"), ids(receiver.events.get(1).getPosts()));
    }

    @Test
    public void offlineHomeShowsTheCachedPostsWhenTheCachedSectionsAreEmpty() {
        // This first load stores the home data in the cache, which the offline activity reads
        // later.
        BackgroundWorker.getInstance().fetchHomePosts();
        waitUntil("the home", () -> receiver.homes.size() == 1);
        // The server answered the sections with an empty body, which the cache kept.
        DataManagerDao.saveJson("struct", "");

        // With no active network the device looks offline, so the new activity's home load takes
        // the cache path.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<MainActivity> offline = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = offline.get();
            HomeCategoryFragment home = (HomeCategoryFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeCategoryFragment.TAG);
            RecyclerView list = home.getView().findViewById(R.id.fragment_home_category_recycler_view);
            // The second HomePosts event is the one built from the cache.
            waitUntil("the cached home", () -> receiver.homes.size() == 2);
            // Post rows still appear between the ad rows even though the cached sections are
            // empty. The row labels come from FeedTabsTest.rows.
            assertEquals(Arrays.asList("ad", "500006", "500001", "ad", "500003", "500008", "500009", "ad", "studio:4"),
                    FeedTabsTest.rows(activity, list));
        } finally {
            // Destroyed in finally, so a failed assertion leaves no activity running into later
            // tests.
            offline.pause().stop().destroy();
        }
    }
}
