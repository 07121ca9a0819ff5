/*
 * Checks how PickRandomWidgetsService chooses tiles, using data from the server. A Tiles
 * subscriber collects the widgets that BackgroundWorker posts as a WidgetsFetched event, and the
 * list is split into promo widgets and articles by isWidget. The service is asked for its pick
 * twice: once with nothing read, and again after two articles have been opened.
 */
package ba.klix.android.widgets;

import android.app.Activity;

import ba.klix.android.model.Widget;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.Events;
import ba.klix.android.ui.post.PostActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PickRandomWidgetsServiceTest {

    public static class Tiles {
        final List<Widget> widgets = new ArrayList<>();

        /**
         * With ThreadMode.MAIN the event reaches widgets on the main thread, so the list fills
         * only when the main looper runs.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Events.WidgetsFetched event) {
            widgets.addAll(event.getWidgets());
        }
    }

    private static Set<String> ids(List<Widget> widgets) {
        Set<String> ids = new HashSet<>();
        for (Widget widget : widgets) {
            ids.add(widget.getId());
        }
        return ids;
    }

    @Test
    public void picksSixUnreadTilesWithAllPromoWidgets() {
        Tiles tiles = new Tiles();
        EventBus.getDefault().register(tiles);
        BackgroundWorker.getInstance().fetchWidgets("4", "500008");
        waitUntil("the article's tiles", () -> !tiles.widgets.isEmpty());
        // Unregistering after the first event keeps later fetch events out of widgets.
        EventBus.getDefault().unregister(tiles);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Widget> widgetTiles = new ArrayList<>();
        List<Widget> articles = new ArrayList<>();
        for (Widget tile : tiles.widgets) {
            (tile.isWidget() ? widgetTiles : articles).add(tile);
        }
        assertEquals(3, widgetTiles.size());
        assertEquals(5, articles.size());

        Set<String> picked = ids(new PickRandomWidgetsService(tiles.widgets, activity).getNRandomWidgetsPair());
        // Of 8 tiles, 6 are picked: all 3 widgets plus 3 of the 5 articles.
        assertEquals(6, picked.size());
        assertTrue(picked.containsAll(ids(widgetTiles)));

        Set<String> unread = ids(tiles.widgets);
        for (Widget tile : articles.subList(0, 2)) {
            // Opening an article through PostActivity marks it read. After 2 are opened, 8 − 2 = 6
            // unread tiles remain, and that is exactly the count picked, so the second pick must
            // equal the unread set.
            PostActivity.showPostFromWidget(activity, tile.getId(), tile.getTitle(), tile.getCategoryTitle());
            unread.remove(tile.getId());
        }
        assertEquals(unread, ids(new PickRandomWidgetsService(tiles.widgets, activity).getNRandomWidgetsPair()));
    }
}
