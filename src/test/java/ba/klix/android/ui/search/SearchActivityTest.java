/*
 * Drives the search screen end to end under Robolectric against the local API server. Each test
 * starts the main screen, follows its search menu item into SearchActivity, submits a term and
 * selects a results tab (0 for articles, 1 for tags, 2 for users, as the tests use them). It then
 * waits with waitUntil for server data before asserting on the rendered text. Screens that the
 * search screen launches are started by hand from the intents Robolectric captured. Every activity
 * started through start is recorded in started, and tearDown removes them and logs the profile out
 * so no state carries into the next test.
 */
package ba.klix.android.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.MyProfile;
import ba.klix.android.service.api.Api;
import ba.klix.android.service.api.LoginResponse;
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.category.CategoryPickerActivity;
import ba.klix.android.ui.profile.UserProfileInfoActivity;
import ba.klix.server.ApiServer;

import com.google.android.material.tabs.TabLayout;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp-tall screen gives the RecyclerViews room to attach more rows, and the assertions read
 * only attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchActivityTest {

    /**
     * Controllers are kept in start order. tearDown walks them backwards, so a launched screen
     * such as the picker or a tag feed is torn down before the screen that opened it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        // This runs after every test, including those that never logged in, and resets the shared
        // profile singleton that the logged-in tests fill.
        MyProfile.getInstance(App.instance).logout().save();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the lifecycle through resume, so the returned activity already has its
        // views inflated. A null intent lets Robolectric build a default one for the class.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The home tab's search action opens the search screen; a term is submitted in its field. */
    private SearchActivity search(String term, int tab) {
        MainActivity main = start(MainActivity.class, null);
        // The click only records an intent on the shadow. The search screen does not exist until
        // that captured intent is passed to start.
        shadowOf(main).clickMenuItem(R.id.menu_main_search);
        SearchActivity search = start(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        // The query listener is called directly, so no SearchView typing is involved.
        search.onQueryTextSubmit(term);
        ((TabLayout) search.findViewById(R.id.activity_search_tabs)).getTabAt(tab).select();
        return search;
    }

    /**
     * Concatenates the text of every TextView under the view, depth first, with a newline after
     * each. A group holding TextViews "A" and "B" gives "A\nB\n". Visibility is not checked, so
     * hidden views count too.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void articleSearchFollowsThePickedCategory() {
        SearchActivity search = search("izbor", 0);
        View results = search.findViewById(R.id.activity_search_fragment);
        // Results load asynchronously, so texts is recomputed on every poll until all three titles
        // are present.
        waitUntil("three articles", () -> texts(results).contains("Košarkaši izborili plasman")
                && texts(results).contains("Birači u Evropskoj uniji") && texts(results).contains("Izborna komisija"));

        // The category row asks the picker for a category; "Vijesti" comes back as the result.
        search.findViewById(R.id.activity_search_category_wrapper).performClick();
        // The category row uses startActivityForResult, so the picker intent comes from the
        // for-result queue. receiveResult later matches this same intent to find the request code.
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CategoryPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        CategoryPickerActivity picker = start(CategoryPickerActivity.class, request.intent);
        ViewGroup menu = picker.findViewById(R.id.activity_category_picker_categories);
        waitUntil("the categories", () -> texts(menu).contains("Vijesti"));
        View vijesti = findRow(menu, "Vijesti");
        vijesti.performClick();
        // The pick must finish the picker. Robolectric does not deliver the result itself, so it
        // is read from the picker's shadow and handed to the search screen below.
        assertTrue(picker.isFinishing());
        shadowOf(search).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("Vijesti", ((TextView) search.findViewById(R.id.activity_search_category)).getText().toString());
        // The first title must disappear while the other two remain, which shows the same term was
        // searched again within the picked category.
        waitUntil("the articles of Vijesti", () -> !texts(results).contains("Košarkaši izborili plasman")
                && texts(results).contains("Birači u Evropskoj uniji") && texts(results).contains("Izborna komisija"));
    }

    /** The row of the menu whose title is the text. */
    private static View findRow(ViewGroup menu, String title) {
        ArrayList<View> out = new ArrayList<>();
        // findViewsWithText matches a case-insensitive substring, so a longer title containing the
        // text also matches. out.get(0) takes the first match and throws if there is none.
        menu.findViewsWithText(out, title, View.FIND_VIEWS_WITH_TEXT);
        View row = out.get(0);
        // Climbs from the matched text view until it reaches a view with a click listener or a
        // direct child of the menu, because the text view need not be the clickable one.
        while (row.getParent() != menu && !row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aTagChipOpensTheTagFeed() {
        SearchActivity search = search("film", 1);
        FlowLayout chips = search.findViewById(R.id.activity_search_tags_view);
        waitUntil("the tag", () -> chips.getChildCount() == 1);
        assertEquals("Film", ((TextView) chips.getChildAt(0)).getText().toString());

        // The chip opens CategoryActivity as a tag feed. That screen is started by hand and must
        // load both tagged titles from the server.
        chips.getChildAt(0).performClick();
        Intent feed = shadowOf(search).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), feed.getComponent().getClassName());
        CategoryActivity tagFeed = start(CategoryActivity.class, feed);
        View content = tagFeed.findViewById(R.id.activity_category_content);
        waitUntil("the tagged articles", () -> texts(content).contains("Razgovor s autorima")
                && texts(content).contains("Domaća serija dobila nastavak"));
    }

    @Test
    public void aLoggedInUserFindsAUserAndFollowsHim() throws IOException {
        // Logs in through the real API client and stores the response in the profile singleton, so
        // the app's follow calls carry this token. The token is also kept so the test can ask the
        // server directly.
        LoginResponse login = Api.getInstance().login("lejla", "lejla123", "android").execute().body();
        MyProfile.getInstance(App.instance).login(login).save();
        String token = login.getToken();
        SearchActivity search = search("dino", 2);
        RecyclerView users = search.findViewById(R.id.activity_search_recycler);
        waitUntil("the user", () -> users.getChildCount() == 1);
        View row = users.getChildAt(0);
        assertEquals("dino", ((TextView) row.findViewById(R.id.list_item_follower_title)).getText().toString());

        row.findViewById(R.id.list_item_follower_details).performClick();
        // Checks both the server's list and the locally saved profile, so a follow applied on only
        // one side fails.
        waitUntil("following on the server", () -> following(token).contains("105"));
        assertTrue(MyProfile.getInstance(App.instance).getFollowing().contains("105"));

        // A tap on the row opens the user's profile.
        View rowRoot = users.getChildAt(0);
        // A down/up pair at (5,5) inside the row acts as a real tap through the touch path, rather
        // than calling performClick. The row's listener then starts the profile screen.
        rowRoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        rowRoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(UserProfileInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("dino", profile.getStringExtra("EXTRA_USER_PATH"));

        // The row is looked up again before the second click, which toggles following back off.
        // The server must then drop the id.
        users.getChildAt(0).findViewById(R.id.list_item_follower_details).performClick();
        waitUntil("not following on the server", () -> !following(token).contains("105"));
    }

    @Test
    public void myOwnRowKeepsNothingOfTheUserTheRowShowedBefore() throws IOException {
        MyProfile.getInstance(App.instance).login(Api.getInstance().login("lejla", "lejla123", "android").execute().body()).save();
        SearchActivity search = search("dino", 2);
        RecyclerView users = search.findViewById(R.id.activity_search_recycler);
        // The trailing newline makes this a whole-line match, so a longer name that contains the
        // searched one does not satisfy it.
        waitUntil("dino", () -> users.getChildCount() == 1 && texts(users).contains("dino\n"));
        // The second search reuses the single row that showed the other user. The checks below
        // require the follow label, its icon, its listener and the avatar's color filter to be
        // cleared for the user's own row.
        search.onQueryTextSubmit("lejla");
        waitUntil("lejla", () -> users.getChildCount() == 1 && texts(users).contains("lejla\n"));

        View row = users.getChildAt(0);
        TextView follow = row.findViewById(R.id.list_item_follower_details);
        assertEquals("", follow.getText().toString());
        assertNull(follow.getCompoundDrawables()[0]);
        assertFalse(follow.hasOnClickListeners());
        assertNull(((ImageView) row.findViewById(R.id.list_item_follower_avatar)).getDrawable().getColorFilter());
    }

    @Test
    public void theUsersTabStopsItsSpinnerAndSaysSoWhenTheServerIsDown() {
        SearchActivity search = search("dino", 2);
        RecyclerView users = search.findViewById(R.id.activity_search_recycler);
        SwipeRefreshLayout swipe = search.findViewById(R.id.activity_search_swipe_refresh_layout);
        // Waiting for the first load to stop its spinner keeps that load from being mistaken for
        // the refresh under test.
        waitUntil("dino", () -> users.getChildCount() == 1 && !swipe.isRefreshing());

        // Stops the shared server. The finally block restarts it because later tests use the same
        // instance.
        ApiServer.shared().stop();
        try {
            // The spinner is turned on by hand, as a swipe would, before onRefresh is called. The
            // failed fetch must turn it off and show the error text somewhere in the window.
            swipe.setRefreshing(true);
            search.onRefresh();
            waitUntil("the spinner stopped", () -> !swipe.isRefreshing());
            assertTrue(texts(search.getWindow().getDecorView()).contains("Greška pri preuzimanju podataka"));
        } finally {
            ApiServer.shared().start();
        }
    }

    @Test
    public void aRotatedSearchScreenKeepsOneArticleList() {
        search("izbor", 0);
        // The search screen is the last controller recorded, since search starts it after
        // MainActivity.
        ActivityController<?> controller = started.get(started.size() - 1);
        // recreate destroys and rebuilds the activity as a configuration change does, while the
        // fragment manager restores saved fragments. The count checks that no second
        // SearchFragment is added on top of the restored one.
        controller.recreate();
        SearchActivity search = (SearchActivity) controller.get();
        assertEquals(1, search.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SearchFragment).count());

        search.onQueryTextSubmit("izbor");
        View results = search.findViewById(R.id.activity_search_fragment);
        waitUntil("the articles", () -> texts(results).contains("Košarkaši izborili plasman"));
    }

    /** The ids lejla follows, as the server tells them. */
    private static List<String> following(String token) {
        try {
            // execute blocks until the server answers. An IOException is rethrown unchecked
            // because the waitUntil lambdas that call this cannot throw checked exceptions.
            return Api.getInstance().fetchProfile(token).execute().body().getFollowing();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
