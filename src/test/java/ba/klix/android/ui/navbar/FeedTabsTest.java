/*
 * Robolectric tests that drive MainActivity's Home, Latest and Popular tabs against the shared
 * ApiServer and compare each list's rows, as read by rows(), with the constant lists below. Each
 * test builds the activity through a controller, waits with waitUntil for the adapters to fill,
 * and uses selectTab, row and scrollToEnd to click, scroll and pull further pages. Each test tears
 * its activity down in a finally block. The tests that stop the shared server start it again in a
 * finally, so the tests after them find it running. Reading a load-more footer row is itself what
 * asks for the next page, so reading the rows moves the lists forward.
 */
package ba.klix.android.ui.navbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.R;
import ba.klix.android.model.Category;
import ba.klix.android.model.Post;
import ba.klix.android.service.Events;
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.post.PostsRecyclerAdapter;
import ba.klix.server.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home, Latest and Popular tabs of MainActivity against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabsTest {

    /**
     * Expected rows of the home list, top to bottom, in the notation of rows(): 32 entries with no
     * footer. Post ids repeat (500001 comes near the top and again under #Vijesti), so the list is
     * compared as a whole, order and duplicates included.
     */
    private static final List<String> HOME = Arrays.asList("ad", "500006", "500001", "ad", "500003", "500008",
            "500009", "ad", "studio:4", "#Vijesti", "500001", "500002", "500003", "ad", "#Biznis", "500004", "500005",
            "jobs:4", "ad", "#Sport", "500006", "500007", "500014", "ad", "#Magazin", "500008", "500009",
            "#Lifestyle", "500010", "500011", "#Scitech", "500012");
    /**
     * Latest's first page: 7 rows, two of them empty ad slots. While further pages remain, the
     * adapter also holds a load-more footer, which is why the waits below expect LATEST_0.size() +
     * 1 = 8 items.
     */
    private static final List<String> LATEST_0 = Arrays.asList("ad", "500006", "500001", "ad", "500002", "500004", "500003");
    /**
     * All of Latest's pages joined: 16 rows that begin with LATEST_0 and end with no footer,
     * because the last page leaves none.
     */
    private static final List<String> LATEST = Arrays.asList("ad", "500006", "500001", "ad", "500002", "500004", "500003",
            "500007", "500008", "500009", "500005", "500010", "500011", "500012", "500014", "500013");
    /**
     * Popular's first page: 7 rows, read like LATEST_0.
     */
    private static final List<String> POPULAR_0 = Arrays.asList("ad", "500008", "500012", "ad", "500003", "500006", "500010");
    /**
     * All of Popular's pages joined: 16 rows beginning with POPULAR_0.
     */
    private static final List<String> POPULAR = Arrays.asList("ad", "500008", "500012", "ad", "500003", "500006", "500010",
            "500001", "500014", "500007", "500009", "500002", "500005", "500011", "500004", "500013");

    /**
     * What a list shows, row by row, as the user scrolls it: a post's id, "#" and the category a
     * header opens, "studio:" / "jobs:" and their item counts, "ad" for an ad slot left empty,
     * "more" / "retry" for the footers (binding "more" asks for the next page).
     */
    public static List<String> rows(Activity activity, RecyclerView list) {
        // Walks the adapter positions in order and turns each bound holder into one string.
        List<String> rows = new ArrayList<>();
        // The bound is read again on every pass, because binding a "more" footer can load a page
        // and add rows, which the loop then goes on to read.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // row() runs the main looper for 50 ms, so a page load can land during this call and
            // change the item count.
            RecyclerView.ViewHolder h = row(list, p);
            if (p >= list.getAdapter().getItemCount()) {
                break;  // the footer went away meanwhile: no further page
            }
            // A post is recognised by the Post tag on its root_view, not by its holder type, so
            // any holder carrying such a tag counts as a post.
            View root = h.itemView.findViewById(R.id.root_view);
            if (root != null && root.getTag() instanceof Post) {
                rows.add(((Post) root.getTag()).getRemoteId());
            } else if (h instanceof PostsRecyclerAdapter.CategoryHeaderViewHolder) {
                ((PostsRecyclerAdapter.CategoryHeaderViewHolder) h).topCategoryTitleWrapper.performClick();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
                rows.add("#" + intent.<Category>getParcelableExtra("EXTRA_CATEGORY").getDisplayTitle());
            } else if (h instanceof PostsRecyclerAdapter.KlixStudioItemsViewHolder) {
                rows.add("studio:" + ((RecyclerView) h.itemView.findViewById(R.id.recyclerViewKlixStudio)).getAdapter().getItemCount());
            } else if (h instanceof PostsRecyclerAdapter.JobItemsViewHolder) {
                rows.add("jobs:" + ((PostsRecyclerAdapter.JobItemsViewHolder) h).viewPager.getAdapter().getCount());
            } else if (h instanceof PostsRecyclerAdapter.LoadMoreViewHolder) {
                rows.add("more");
            } else if (h instanceof PostsRecyclerAdapter.RetryLoadMoreViewHolder) {
                rows.add("retry");
            } else {
                // Any other holder is taken to be an ad slot. A visible one becomes "AD SHOWN",
                // which makes it differ from the expected "ad".
                rows.add(h.itemView.isShown() ? "AD SHOWN" : "ad");
            }
        }
        return rows;
    }

    /**
     * Scrolls the list to its load-more footer until no page is left, and returns all its rows.
     */
    public static List<String> scrollToEnd(Activity activity, RecyclerView list) {
        // Each pass reads every row, and binding the footer asks for the next page. The loop stops
        // once the last row is not "more", and "retry" counts as not "more", so a failing page
        // ends the loop with the retry footer last.
        while (true) {
            List<String> rows = rows(activity, list);
            if (!"more".equals(rows.get(rows.size() - 1))) {
                return rows;
            }
            // The count is taken before waiting, and the wait ends on any change of the count,
            // whether it grows or shrinks.
            int count = count(list);
            waitUntil("the next page", () -> count(list) != count);
        }
    }

    /** The holder of a list's row, scrolled to and laid out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolls to the position and runs 50 ms of the main looper so that layout happens.
        // Without this, findViewHolderForAdapterPosition returns null for a row that is not laid
        // out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * This is an unchecked cast: the caller's target type picks T, and a fragment of another type
     * fails at the caller's assignment. The result is null when no fragment has the tag.
     */
    static <T extends Fragment> T tab(MainActivity activity, String tag) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Home's fragment uses fragment_home_category_recycler_view. The Latest and Popular fragments
     * fall back to fragment_category_listView.
     */
    static RecyclerView list(Fragment fragment) {
        View list = fragment.getView().findViewById(R.id.fragment_home_category_recycler_view);
        return (RecyclerView) (list != null ? list : fragment.getView().findViewById(R.id.fragment_category_listView));
    }

    /**
     * In these tests 0 is Home, 1 is Latest and 2 is Popular. The click handlers run
     * synchronously, and idle() then runs the work they posted, so the switch has finished before
     * the next assertion.
     */
    static void selectTab(MainActivity activity, int position) {
        // The bar's first child is the (hidden) icons holder of its layout; the tabs follow.
        ((ViewGroup) activity.findViewById(R.id.activity_main_bottom_tab_bar)).getChildAt(position + 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the whole window, starting at the decor view.
     */
    static boolean showsText(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search for a TextView that is shown and whose characters equal text.
     * contentEquals also compares styled (Spanned) text by its characters only. isShown needs the
     * view and all its ancestors to be visible.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The count includes any footer row.
     */
    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheServersFeedAndOpensPostsAndCategories() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            HomeCategoryFragment home = tab(activity, HomeCategoryFragment.TAG);
            RecyclerView list = list(home);
            // More than 3 items means the server's home has arrived, not just a first placeholder
            // or ad row.
            waitUntil("the home", () -> count(list) > 3);
            // The tags strip under the first post: the jobs chip, then the server's tags.
            RecyclerView tags = row(list, 1).itemView.findViewById(R.id.fragment_home_tags_recycler_view);
            // Seven items in the strip: the jobs chip and the server's tags. The wait makes sure
            // the strip has loaded before the rows are compared.
            waitUntil("the tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 7);
            assertEquals(HOME, rows(activity, list));

            // Position 1 is post 500006 (HOME index 1), so its click must start PostActivity with
            // that post.
            row(list, 1).itemView.findViewById(R.id.root_view).performClick();
            Intent post = shadowOf(activity).getNextStartedActivity();
            assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
            assertEquals("500006", post.<Post>getParcelableExtra("EXTRA_POST").getRemoteId());

            // Pull to refresh fetches the home again.
            SwipeRefreshLayout swipe = home.getView().findViewById(R.id.fragment_category_swipeContainer);
            // Calls the refresh listener directly, as a swipe would. The assertion just after
            // shows that the refresh indicator is set synchronously.
            home.onRefresh();
            assertTrue(swipe.isRefreshing());
            waitUntil("the refresh", () -> !swipe.isRefreshing());
            assertEquals(HOME, rows(activity, list));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Counts LatestPostsLoaded events for page 0 only. Events are delivered on the main thread, so
     * count changes only while the main looper runs.
     */
    public static class FirstPages {
        int count;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Events.LatestPostsLoaded event) {
            // Events for later pages add 0.
            count += event.getPage() == 0 ? 1 : 0;
        }
    }

    @Test
    public void latestTabPagesInOrderRetriesAFailedPageAndRefreshesOnReselect() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            LatestCategoryFragment latest = tab(activity, LatestCategoryFragment.TAG);
            RecyclerView list = list(latest);
            PostsRecyclerAdapter adapter = (PostsRecyclerAdapter) list.getAdapter();
            // The eight items are the seven rows of page 0 plus the load-more footer.
            waitUntil("page 0", () -> count(list) == LATEST_0.size() + 1);

            // Scrolled to its footer, the list asks for page 1, which fails with the server down;
            // the retry footer asks for page 1 again.
            ApiServer.shared().stop();
            try {
                selectTab(activity, 1);
                // Page 0 plus "more": the footer is still there when it is read, since reading it
                // is what sends the request.
                List<String> page0 = new ArrayList<>(LATEST_0);
                page0.add("more");
                assertEquals(page0, rows(activity, list));
                // retryLoadingMore is the adapter flag that switches its footer to the retry row
                // after the failed request.
                waitUntil("the retry footer", () -> adapter.retryLoadingMore);
            } finally {
                // Restarted in finally, so the retry below and the later tests reach a running
                // server.
                ApiServer.shared().start();
            }
            List<String> shown = rows(activity, list);
            assertEquals("retry", shown.get(shown.size() - 1));
            // The last position is the retry footer. Its button asks for page 1 again, now against
            // the running server.
            row(list, count(list) - 1).itemView.findViewById(R.id.retry_load_more).performClick();
            waitUntil("page 1", () -> count(list) > LATEST_0.size() + 1);
            assertEquals(LATEST, scrollToEnd(activity, list));

            // Reselecting the tab scrolls to the top; at the top it fetches page 0 again.
            selectTab(activity, 1);
            assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
            // Registered only around the second reselect, so the page-0 loads from before it are
            // not counted.
            FirstPages firstPages = new FirstPages();
            EventBus.getDefault().register(firstPages);
            try {
                // Reselecting while already at the top fetches page 0 again, which FirstPages
                // sees.
                selectTab(activity, 1);
                waitUntil("the refresh", () -> firstPages.count > 0);
            } finally {
                EventBus.getDefault().unregister(firstPages);
            }
            // After the refresh, the list pages through to the same 16 rows.
            assertEquals(LATEST, scrollToEnd(activity, list));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void popularTabPagesInOrderAndBothTabsKeepTheirOwnLists() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            RecyclerView popular = list(tab(activity, PopularCategoryFragment.TAG));
            RecyclerView latest = list(tab(activity, LatestCategoryFragment.TAG));
            // Both tabs load their first page on startup, before either one is selected.
            waitUntil("both first pages", () -> count(popular) == POPULAR_0.size() + 1 && count(latest) == LATEST_0.size() + 1);
            // Latest's further pages first, while Popular holds only its first page.
            selectTab(activity, 1);
            assertEquals(LATEST, scrollToEnd(activity, latest));
            selectTab(activity, 2);
            assertEquals(POPULAR, scrollToEnd(activity, popular));
            selectTab(activity, 1);
            // rows() rather than scrollToEnd: Latest must still hold all its pages, with no
            // footer, after Popular was paged.
            assertEquals(LATEST, rows(activity, latest));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * A rotation after all pages were read: the new lists start again from their first page.
     */
    @Test
    public void latestAndPopularStartFromTheirFirstPageAfterARotation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            // The fragments are looked up again on every check rather than kept in variables.
            waitUntil("both first pages", () -> count(list(tab(activity, LatestCategoryFragment.TAG))) == LATEST_0.size() + 1
                    && count(list(tab(activity, PopularCategoryFragment.TAG))) == POPULAR_0.size() + 1);
            selectTab(activity, 1);
            assertEquals(LATEST, scrollToEnd(activity, list(tab(activity, LatestCategoryFragment.TAG))));
            selectTab(activity, 2);
            assertEquals(POPULAR, scrollToEnd(activity, list(tab(activity, PopularCategoryFragment.TAG))));

            // recreate() builds a new activity and new fragments. The lists held for the old
            // activity no longer apply, so everything is looked up from rotated.
            controller.recreate();
            MainActivity rotated = controller.get();
            RecyclerView popular = list(tab(rotated, PopularCategoryFragment.TAG));
            RecyclerView latest = list(tab(rotated, LatestCategoryFragment.TAG));
            waitUntil("both first pages again", () -> count(popular) == POPULAR_0.size() + 1 && count(latest) == LATEST_0.size() + 1);
            assertEquals(POPULAR, scrollToEnd(rotated, popular));
            selectTab(rotated, 1);
            assertEquals(LATEST, scrollToEnd(rotated, latest));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The home (issue 3) and Latest and Popular (issue 4) from the cache of the last fetch.
     */
    @Test
    public void theTabsShowTheLastFetchWhileTheServerIsDown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            // The first phase only fills the cache from a live server. Its activity is destroyed
            // before the offline phase.
            waitUntil("all three tabs", () -> count(list(tab(activity, HomeCategoryFragment.TAG))) > 3
                    && count(list(tab(activity, LatestCategoryFragment.TAG))) == LATEST_0.size() + 1
                    && count(list(tab(activity, PopularCategoryFragment.TAG))) == POPULAR_0.size() + 1);
        } finally {
            controller.pause().stop().destroy();
        }

        // Stopped before the second activity starts, so every fetch fails and only the cache can
        // fill the tabs.
        ApiServer.shared().stop();
        ActivityController<MainActivity> offline = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity cached = offline.get();
            HomeCategoryFragment home = tab(cached, HomeCategoryFragment.TAG);
            waitUntil("the cached home", () -> count(list(home)) > 3);
            assertEquals(HOME, rows(cached, list(home)));

            // Without a connection, a pull shows the no-internet snackbar over the cached home.
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            home.onRefresh();
            // Runs the posted work so that the snackbar is attached before the search.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(showsText(cached, cached.getString(R.string.no_internet_connection)));
            assertEquals(HOME, rows(cached, list(home)));

            // Latest and Popular: their cached page 0, and no further page.
            selectTab(cached, 1);
            RecyclerView latest = list(tab(cached, LatestCategoryFragment.TAG));
            waitUntil("the cached latest", () -> count(latest) > 0);
            // LATEST_0 without a "more" footer: the cache gives page 0, and no further page is
            // offered.
            assertEquals(LATEST_0, rows(cached, latest));
            selectTab(cached, 2);
            RecyclerView popular = list(tab(cached, PopularCategoryFragment.TAG));
            waitUntil("the cached popular", () -> count(popular) > 0);
            assertEquals(POPULAR_0, rows(cached, popular));
        } finally {
            offline.pause().stop().destroy();
            // Started again after the offline activity is destroyed, even if an assertion failed.
            ApiServer.shared().start();
        }
    }
}
