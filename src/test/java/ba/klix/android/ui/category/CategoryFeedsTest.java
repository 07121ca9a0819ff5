/*
 * Robolectric tests of category browsing against the local ApiServer. MainActivity's drawer and
 * home tag strip open CategoryActivity feeds, an article's tags open tag feeds, and
 * CategoryPickerActivity returns a category to SearchActivity. Screens are reached by clicking:
 * next reads the recorded intent, and Robolectric builds the target activity from it. menuRows and
 * feed wait for the asynchronously loaded categories and posts before reading views, and feed
 * pages through the whole list with FeedTabsTest.scrollToEnd. Controllers are destroyed in finally
 * blocks, and the server-down case restarts the server and unregisters its EventBus subscriber
 * even if an assertion fails.
 */
package ba.klix.android.ui.category;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.R;
import ba.klix.android.model.Category;
import ba.klix.android.service.Events;
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.search.SearchActivity;
import ba.klix.server.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static ba.klix.android.TestSupport.waitUntil;
import static ba.klix.android.ui.navbar.FeedTabsTest.row;
import static ba.klix.android.ui.navbar.FeedTabsTest.rows;
import static ba.klix.android.ui.navbar.FeedTabsTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer, the category and tag feeds of CategoryActivity and the category picker, against the
 * local server.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFeedsTest {

    /**
     * Expected top-level titles in drawer order. Their count is also what menuRows waits for, and
     * the drawer indexes used below follow it: 0 is "Vijesti", 2 is "Sport" and 6 is "BBC na
     * bosanskom".
     */
    private static final List<String> TOP = Arrays.asList("Vijesti", "Biznis", "Sport", "Magazin", "Lifestyle",
            "Scitech", "BBC na bosanskom");

    /** The rows of a MenuLayout (the drawer's or the picker's), waiting for the categories. */
    private static ViewGroup menuRows(Activity activity, int menu) {
        ViewGroup rows = activity.findViewById(menu).findViewById(R.id.view_menu_root);
        // Polls until the row count equals TOP's seven, so a half-filled menu is never read.
        waitUntil("the categories", () -> rows.getChildCount() == TOP.size());
        return rows;
    }

    /**
     * Reads the title view with the given id from each child in order; category rows and
     * subcategory rows use different title ids.
     */
    private static List<String> titles(ViewGroup rows, int title) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(title)).getText().toString());
        }
        return titles;
    }

    /**
     * Idles the main looper first so that any work a click posted has run and started its
     * activity. It then takes the next recorded intent and fails at once if it targets a different
     * screen class.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the drawer's top category at index and returns CategoryActivity's intent. */
    private static Intent fromDrawer(MainActivity main, int index) {
        menuRows(main, R.id.activity_main_drawer_menu).getChildAt(index).performClick();
        return next(main, CategoryActivity.class);
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.fragment_category_listView);
    }

    /** Starts CategoryActivity with the intent and scrolls its feed to the end. */
    private static List<String> feed(ActivityController<CategoryActivity> controller) {
        // Waits for the first page, then scrolls the grid to its end so later pages load too, and
        // returns the rows scrollToEnd reports.
        RecyclerView grid = grid(controller.get());
        waitUntil("the feed", () -> grid.getAdapter().getItemCount() > 0);
        return scrollToEnd(controller.get(), grid);
    }

    /**
     * EventBus subscriber that counts CategoryPostsLoaded events marked as coming from the cache;
     * network events leave count unchanged.
     */
    public static class CachedPages {
        int count;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Events.CategoryPostsLoaded event) {
            count += event.fromCache() ? 1 : 0;
        }
    }

    @Test
    public void theDrawerOpensACategoryFeedWhichPagesAndIsCachedForTheServerDown() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<CategoryActivity> sport = null;
        try {
            // Opens the drawer through the toolbar's menu icon.
            main.get().findViewById(R.id.icon_menu).performClick();
            // Robolectric draws no frames: the drawer's slide is settled here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            DrawerLayout drawer = main.get().findViewById(R.id.activity_main_drawer_layout);
            // computeScroll advances the drawer's settle step that frames would normally drive,
            // and the following idle runs what it posted, so isDrawerOpen sees the final state.
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            ViewGroup rows = menuRows(main.get(), R.id.activity_main_drawer_menu);
            assertEquals(TOP, titles(rows, R.id.list_item_category_title));
            // A parent row expands in place to its subcategories, which open their own feeds.
            ViewGroup news = rows.getChildAt(0).findViewById(R.id.list_item_category_subitems);
            // Subcategories start hidden and are shown in place by the parent row's expander, not
            // in a new screen.
            assertFalse(news.isShown());
            rows.getChildAt(0).findViewById(R.id.list_item_category_expanderIcon).performClick();
            assertTrue(news.isShown());
            assertEquals(Arrays.asList("BiH", "Regija", "Svijet"), titles(news, R.id.list_item_subcategory_title));
            // The second subcategory opens CategoryActivity, and its Category extra must carry the
            // server id "102".
            news.getChildAt(1).performClick();
            assertEquals("102", next(main.get(), CategoryActivity.class).<Category>getParcelableExtra("EXTRA_CATEGORY").getRemoteId());

            // Kept so the same sport feed can be reopened later with the server down.
            Intent intent = fromDrawer(main.get(), 2);
            sport = Robolectric.buildActivity(CategoryActivity.class, intent).setup();
            // The feed starts with an "ad" row, followed by the category's posts from every page,
            // and is laid out as a two-column grid.
            assertEquals(Arrays.asList("ad", "500006", "500007", "500014"), feed(sport));
            assertEquals(2, ((GridLayoutManager) grid(sport.get()).getLayoutManager()).getSpanCount());

            // The search action hands the current category, remote id "3", to SearchActivity.
            sport.get().findViewById(R.id.activity_category_toolbar_search).performClick();
            assertEquals("3", next(sport.get(), SearchActivity.class).<Category>getParcelableExtra("EXTRA_CATEGORY").getRemoteId());
            // Destroyed now and nulled so that the finally block does not destroy it a second
            // time; the variable is reused for the server-down run.
            sport.pause().stop().destroy();
            sport = null;

            // The "bbc" category is a web page in the same screen, without the search action.
            ActivityController<CategoryActivity> bbc = Robolectric.buildActivity(CategoryActivity.class, fromDrawer(main.get(), 6)).setup();
            // Index 6 is the BBC entry: the screen hosts a BBCNewsFragment in place of the feed
            // and hides the search action.
            assertTrue(bbc.get().getSupportFragmentManager().findFragmentById(R.id.activity_category_content) instanceof BBCNewsFragment);
            assertFalse(bbc.get().findViewById(R.id.activity_category_toolbar_search).isShown());
            bbc.pause().stop().destroy();

            // With the server down: the cached page, and the spinner stops once the fetch gives up
            // and falls back to the cache.
            CachedPages cached = new CachedPages();
            // Registered before the server stops, so every cache event of the new screen is
            // counted.
            EventBus.getDefault().register(cached);
            ApiServer.shared().stop();
            try {
                sport = Robolectric.buildActivity(CategoryActivity.class, intent).setup();
                SwipeRefreshLayout swipe = sport.get().findViewById(R.id.fragment_category_swipeContainer);
                // The test waits for two cache events, then checks that the spinner has stopped
                // and that the rows equal those the first, networked visit loaded.
                waitUntil("the fallback to the cache", () -> cached.count == 2);
                assertFalse(swipe.isRefreshing());
                assertEquals(Arrays.asList("ad", "500006", "500007", "500014"), rows(sport.get(), grid(sport.get())));
            } finally {
                // Restarted and unregistered in finally so later tests get a running server and
                // this counter stops receiving their events, even when an assertion above fails.
                ApiServer.shared().start();
                EventBus.getDefault().unregister(cached);
            }
        } finally {
            if (sport != null) {
                sport.pause().stop().destroy();
            }
            main.pause().stop().destroy();
        }
    }

    @Test
    public void twoCategoryFeedsKeepTheirOwnPosts() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<CategoryActivity> news = Robolectric.buildActivity(CategoryActivity.class, fromDrawer(main.get(), 0)).setup();
        ActivityController<CategoryActivity> sport = null;
        try {
            List<String> newsPosts = Arrays.asList("ad", "500001", "500002", "500003", "500013");
            assertEquals(newsPosts, feed(news));
            sport = Robolectric.buildActivity(CategoryActivity.class, fromDrawer(main.get(), 2)).setup();
            assertEquals(Arrays.asList("ad", "500006", "500007", "500014"), feed(sport));
            // News rows are read again after sport's feed has loaded; they must be unchanged, so
            // the two screens do not share one post list.
            assertEquals(newsPosts, rows(news.get(), grid(news.get())));
        } finally {
            if (sport != null) {
                sport.pause().stop().destroy();
            }
            news.pause().stop().destroy();
            main.pause().stop().destroy();
        }
    }

    @Test
    public void aCachedPageLandingAfterTheNetworkPageLeavesItShown() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<CategoryActivity> sport = Robolectric.buildActivity(CategoryActivity.class, fromDrawer(main.get(), 2)).setup();
        try {
            List<String> sportPosts = Arrays.asList("ad", "500006", "500007", "500014");
            assertEquals(sportPosts, feed(sport));
            // What the cache read started with the screen posts when it found nothing and ends last.
            EventBus.getDefault().post(new Events.CategoryPostsLoaded("3").setFromCache().setPosts(new ArrayList<>(), 0));
            // Idling delivers the MAIN-thread event before the rows are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sportPosts, rows(sport.get(), grid(sport.get())));
            assertFalse(sport.get().findViewById(R.id.fragment_category_emptyView).isShown());
        } finally {
            sport.pause().stop().destroy();
            main.pause().stop().destroy();
        }
    }

    @Test
    public void tagFeedsOpenFromTheTagsStripAndAnArticle() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<CategoryActivity> studio = null;
        ActivityController<PostActivity> article = null;
        ActivityController<CategoryActivity> sarajevo = null;
        try {
            RecyclerView home = main.get().findViewById(R.id.fragment_home_category_recycler_view);
            // More than three items ensures rows 1 and 2 exist: row 1 holds the tag strip and row
            // 2 an article.
            waitUntil("the home", () -> home.getAdapter().getItemCount() > 3);
            RecyclerView tags = row(home, 1).itemView.findViewById(R.id.fragment_home_tags_recycler_view);
            // At least two chips are needed because the chip at index 1 is clicked.
            waitUntil("the tags", () -> tags.getChildCount() > 1);
            // The strip: the jobs chip, then STUDIO.
            tags.getChildAt(1).performClick();
            studio = Robolectric.buildActivity(CategoryActivity.class, next(main.get(), CategoryActivity.class)).setup();
            assertEquals(Arrays.asList("ad", "500003", "500008", "500010", "500014"), feed(studio));

            row(home, 2).itemView.findViewById(R.id.root_view).performClick();
            article = Robolectric.buildActivity(PostActivity.class, next(main.get(), PostActivity.class)).setup();
            View page = article.get().getWindow().getDecorView();
            // The article's tags load asynchronously, so the page's view tree is searched until
            // the tag appears.
            waitUntil("the article's tags", () -> findTag(page, "Sarajevo") != null);
            findTag(page, "Sarajevo").performClick();
            sarajevo = Robolectric.buildActivity(CategoryActivity.class, next(article.get(), CategoryActivity.class)).setup();
            assertEquals(Arrays.asList("ad", "500001", "500002", "500011", "500013"), feed(sarajevo));
        } finally {
            // Destroys in reverse order of creation, skipping any screen that was never built
            // because an earlier step failed.
            for (ActivityController<?> c : Arrays.asList(sarajevo, article, studio, main)) {
                if (c != null) {
                    c.pause().stop().destroy();
                }
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTagShownInTheJobsChipsPlaceLooksLikeATag() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            RecyclerView home = main.get().findViewById(R.id.fragment_home_category_recycler_view);
            waitUntil("the home", () -> home.getAdapter().getItemCount() > 3);
            RecyclerView tags = row(home, 1).itemView.findViewById(R.id.fragment_home_tags_recycler_view);
            waitUntil("the tags", () -> tags.getChildCount() > 1);
            // Scrolled to its end, the strip shows the last tags in the chips that went out of sight.
            while (tags.canScrollHorizontally(1)) {
                tags.scrollBy(20, 0);
            }
            TextView last = tags.getChildAt(tags.getChildCount() - 1).findViewById(R.id.home_tags_text);
            assertEquals("NOGOMET", last.getText().toString());
            for (int i = 0; i < tags.getChildCount(); i++) {
                TextView tag = tags.getChildAt(i).findViewById(R.id.home_tags_text);
                // Every chip, whichever one it reused, must have no content description, the
                // expected text color and a normal style; the chip's text is the failure message,
                // so the failing chip is named.
                assertEquals(tag.getText() + "", null, tag.getContentDescription());
                assertEquals(tag.getText() + "", 0xFF212121, tag.getCurrentTextColor());
                // A null typeface counts as normal style.
                assertEquals(tag.getText() + "", Typeface.NORMAL, tag.getTypeface() == null ? Typeface.NORMAL : tag.getTypeface().getStyle());
            }
        } finally {
            main.pause().stop().destroy();
        }
    }

    /**
     * Depth-first search returning the first TextView whose view tag is a PostTag and whose text
     * equals title, or null if there is none, so waitUntil can poll it.
     */
    private static View findTag(View view, String title) {
        if (view.getTag() instanceof ba.klix.android.model.PostTag && view instanceof TextView
                && title.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTag(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePickerReturnsThePickedCategoryOrCancels() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        List<ActivityController<CategoryPickerActivity>> pickers = new ArrayList<>();
        try {
            menuRows(main.get(), R.id.activity_main_drawer_menu);
            // Two pickers are opened from the same search screen: the first returns a pick, the
            // second is cancelled.
            for (int i = 0; i < 2; i++) {
                search.get().findViewById(R.id.activity_search_category_wrapper).performClick();
                pickers.add(Robolectric.buildActivity(CategoryPickerActivity.class, next(search.get(), CategoryPickerActivity.class)).setup());
            }
            CategoryPickerActivity picker = pickers.get(0).get();
            ViewGroup rows = menuRows(picker, R.id.activity_category_picker_categories);
            assertEquals(TOP, titles(rows, R.id.list_item_category_title));
            // Row 1 is "Biznis": clicking it finishes the picker with RESULT_OK and a result
            // intent whose category has remote id "2".
            rows.getChildAt(1).performClick();
            assertTrue(picker.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            Intent result = shadowOf(picker).getResultIntent();
            assertEquals("2", result.<Category>getParcelableExtra(CategoryPickerActivity.EXTRA_CATEGORY).getRemoteId());
            // The picker's result is handed to the search screen as the system would, and its
            // category label must then show the picked title.
            shadowOf(search.get()).receiveResult(new Intent(search.get(), CategoryPickerActivity.class), Activity.RESULT_OK, result);
            assertEquals("Biznis", ((TextView) search.get().findViewById(R.id.activity_search_category)).getText().toString());

            CategoryPickerActivity cancelled = pickers.get(1).get();
            // Backing out sets no result, so the picker finishes with RESULT_CANCELED.
            cancelled.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(cancelled.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        } finally {
            for (ActivityController<CategoryPickerActivity> picker : pickers) {
                picker.pause().stop().destroy();
            }
            search.pause().stop().destroy();
            main.pause().stop().destroy();
        }
    }
}
