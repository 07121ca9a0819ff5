package ba.klix.android.service;

import ba.klix.android.model.Post;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkerTest {

    public static class Receiver {
        final List<Events.LatestPostsLoaded> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Events.LatestPostsLoaded event) {
            events.add(event);
        }
    }

    private final Receiver receiver = new Receiver();

    @Before
    public void register() {
        EventBus.getDefault().register(receiver);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(receiver);
    }

    private static List<String> ids(List<Post> posts) {
        List<String> ids = new ArrayList<>();
        for (Post post : posts) {
            ids.add(post.getRemoteId());
        }
        return ids;
    }

    @Test
    public void latestPostsComeFromTheServerNewestFirstPageByPage() {
        BackgroundWorker.getInstance().fetchLatestPosts(0);
        waitUntil("page 0", () -> receiver.events.size() == 1);
        Events.LatestPostsLoaded first = receiver.events.get(0);
        assertTrue(first.isSuccessful());
        assertFalse(first.fromCache());
        assertEquals(0, first.getPage());
        assertEquals(Arrays.asList("500006", "500001", "500002", "500004", "500003"), ids(first.getPosts()));

        BackgroundWorker.getInstance().fetchLatestPosts(1);
        waitUntil("page 1", () -> receiver.events.size() == 2);
        assertEquals(1, receiver.events.get(1).getPage());
        assertEquals(Arrays.asList("500007", "500008", "500009", "500005", "500010"), ids(receiver.events.get(1).getPosts()));
    }
}
