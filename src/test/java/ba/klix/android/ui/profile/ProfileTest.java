/*
 * Robolectric tests of login, my profile, logout, followers and my notifications against the local
 * server. start() builds each activity and records its controller, so that tearDown destroys it
 * and then logs out and saves MyProfile, leaving the next test logged out. logIn logs in through
 * Api directly and skips the screens, while login fills and submits the visible form. texts and
 * row read only the rows a RecyclerView has attached, so the tall h2000dp screen qualifier lets
 * whole pages lay out at once.
 */
package ba.klix.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.MyProfile;
import ba.klix.android.service.api.Api;
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.comments.CommentsActivity;
import ba.klix.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, my profile, logout, followers and my notifications, from the app's screens against the
 * local server. Users: haris (login), dino (banned, logout), urednik (follows), amra
 * (notifications).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Every controller that start() built, in start order, for tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // Logs out and saves, so the logged-out state is kept for the next test.
        MyProfile.getInstance(app).logout().save();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private void logIn(String username, String password) throws Exception {
        // A synchronous Retrofit call: execute() blocks until the server answers, and its body is
        // passed to MyProfile.login and then saved.
        MyProfile.getInstance(app).login(Api.getInstance().login(username, password, "android").execute().body()).save();
    }

    /**
     * Only the attached children are read. Rows without a view of that id are skipped, so headers
     * and footers drop out.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Returns the first attached row whose text starts with text. An empty text matches the first
     * row that has a view of that id. When none matches, it throws an AssertionError.
     */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().startsWith(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Dispatches an ACTION_DOWN at (10, 10) before the click, for views that act on a touch down
     * as well as the click. No ACTION_UP is sent.
     */
    private static void touchAndClick(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        view.dispatchTouchEvent(down);
        view.performClick();
    }

    /**
     * The user tab is the bar's last child.
     */
    private static void openUserTab(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.activity_main_bottom_tab_bar);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
    }

    private static void login(View form, String username, String password) {
        ((EditText) form.findViewById(R.id.activity_login_username)).setText(username);
        ((EditText) form.findViewById(R.id.activity_login_password)).setText(password);
        form.findViewById(R.id.fragment_login_login_button).performClick();
    }

    @Test
    public void loginInTheUserTabShowsMyProfileAndSendsThePushToken() {
        // A token unique to this run, so the server's lookup below can only match this login.
        String device = "device-" + System.nanoTime();
        // Stored as GCM_TOKEN before the activity starts, so the app finds it for the push
        // registration after login.
        app.prefs.edit().putString("GCM_TOKEN", device).apply();
        MainActivity main = start(MainActivity.class, null);
        openUserTab(main);
        login(main.getSupportFragmentManager().findFragmentByTag("UserTab").requireView(), "haris", "haris123");

        // Login replaces the UserTab fragment with MyProfileFragment. The wait ends when its
        // detail rows show haris's six values in order.
        waitUntil("my profile", () -> main.getSupportFragmentManager().findFragmentByTag("UserTab") instanceof MyProfileFragment
                && main.findViewById(R.id.fragment_my_profile_recycler_view) != null
                && texts(main.findViewById(R.id.fragment_my_profile_recycler_view), R.id.list_item_profile_info_details)
                .equals(Arrays.asList("1", "17", "2", "2", "95", "05.11.2020.")));
        MyProfile me = MyProfile.getInstance(app);
        // getInstance gives the same object that the app holds.
        assertSame(me, app.myProfile);
        assertEquals(102, me.getId());
        assertEquals("haris", ((TextView) main.findViewById(R.id.view_profile_header_username)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_profile_alert_view).getVisibility());
        // The server ties the token to user 102 only after login, so this waits as well.
        waitUntil("push token with the user", () -> ApiServer.shared().tokenUserId(device) == 102);

        RecyclerView rows = main.findViewById(R.id.fragment_my_profile_recycler_view);
        // Rows are found by title prefix. touchAndClick gives each row the touch down it expects
        // before the click.
        touchAndClick(row(rows, R.id.list_item_profile_info_title, "Pratioci"));
        Intent followers = shadowOf(main).getNextStartedActivity();
        assertEquals(UserFollowersActivity.class.getName(), followers.getComponent().getClassName());
        assertEquals("haris", followers.getStringExtra("EXTRA_USER_PATH"));
        touchAndClick(row(rows, R.id.list_item_profile_info_title, "Komentari"));
        assertEquals("haris", shadowOf(main).getNextStartedActivity().getStringExtra("EXTRA_USER_PATH"));
        touchAndClick(row(rows, R.id.list_item_profile_info_title, "Obavijesti"));
        assertEquals(MyNotificationsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginActivityRefusesEmptyFieldsAndAWrongPasswordThenEndsWithOk() {
        // A plain Activity, itself started through start(), serves as the caller of
        // getStartForResultIntent.
        LoginActivity login = start(LoginActivity.class, LoginActivity.getStartForResultIntent(start(Activity.class, null)));
        View form = login.findViewById(R.id.activity_login_content);

        // Empty fields are refused at once with a toast, without a request.
        login(form, "haris", "");
        assertEquals(login.getString(R.string.login_empty_fields), ShadowToast.getTextOfLatestToast());
        login(form, "haris", "kriva");
        // The wrong password is refused by the server, so its toast comes later, after the answer.
        waitUntil("refusal", () -> "Pogrešno korisničko ime ili lozinka.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyProfile.getInstance(app).isLoggedIn());
        assertFalse(login.isFinishing());

        login(form, "haris", "haris123");
        // The activity finishing marks a successful login. The result code must then be RESULT_OK.
        waitUntil("login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("haris", app.myProfile.getUsername());
    }

    @Test
    public void logoutClearsMyProfileAndPutsTheLoginFormBack() throws Exception {
        // Logged in before MainActivity starts, so the user tab opens on dino's profile.
        logIn("dino", "dino123");
        MainActivity main = start(MainActivity.class, null);
        openUserTab(main);
        TextView banner = main.findViewById(R.id.fragment_my_profile_alert_view_text);
        waitUntil("banned banner", () -> banner.isShown() && banner.getText().toString().equals(main.getString(R.string.profile_banned)));

        RecyclerView rows = main.findViewById(R.id.fragment_my_profile_recycler_view);
        // An empty prefix matches the row that holds the logout title.
        touchAndClick(row(rows, R.id.view_profile_logout_title, ""));
        assertFalse(app.myProfile.isLoggedIn());
        assertEquals(null, app.myProfile.getUsername());
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("UserTab");
        assertTrue(tab instanceof LoginFragment);
        assertTrue(tab.requireView().isShown());
    }

    @Test
    public void aProfileAnswerAfterTheLogoutChangesNothing() throws Exception {
        logIn("dino", "dino123");
        MainActivity main = start(MainActivity.class, null);
        openUserTab(main);
        TextView banner = main.findViewById(R.id.fragment_my_profile_alert_view_text);
        waitUntil("banned banner", () -> banner.isShown() && banner.getText().toString().equals(main.getString(R.string.profile_banned)));

        // A tap on the open tab asks for the profile again; the user logs out before it answers and
        // logs in as another user.
        View logout = row(main.findViewById(R.id.fragment_my_profile_recycler_view), R.id.view_profile_logout_title, "");
        // A tap on the open user tab asks for the profile again.
        openUserTab(main);
        // The logout comes before that answer arrives, and the login as haris comes right after.
        touchAndClick(logout);
        login(main.getSupportFragmentManager().findFragmentByTag("UserTab").requireView(), "haris", "haris123");
        waitUntil("haris's profile", () -> main.getSupportFragmentManager().findFragmentByTag("UserTab") instanceof MyProfileFragment
                && main.findViewById(R.id.fragment_my_profile_recycler_view) != null
                && texts(main.findViewById(R.id.fragment_my_profile_recycler_view), R.id.list_item_profile_info_details).contains("05.11.2020."));
        // The late answer for dino must not overwrite haris's id or banned flag, or show the
        // banned banner.
        assertEquals(102, app.myProfile.getId());
        assertFalse(app.myProfile.isBanned());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_profile_alert_view).getVisibility());
    }

    @Test
    public void followersComePageByPageAndAFollowIsKeptOnTheServer() throws Exception {
        logIn("urednik", "urednik123");
        Activity host = start(Activity.class, null);
        // Starts the followers of amra from a host activity. The recorded intent opens the screen.
        UserFollowersActivity.showUserFollowers(host, "amra", "amra");
        UserFollowersActivity followers = start(UserFollowersActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView list = followers.findViewById(R.id.activity_user_followers_recycler);
        // Two pages of followers, four names in this order.
        waitUntil("two pages", () -> texts(list, R.id.list_item_follower_title).equals(Arrays.asList("haris", "urednik", "lejla", "dino")));
        // The row of the logged-in user (urednik) has empty details, with no follow text.
        assertEquals("", ((TextView) row(list, R.id.list_item_follower_title, "urednik").findViewById(R.id.list_item_follower_details)).getText().toString());

        // Follows dino and then unfollows him, so the test ends with the follow state it started
        // with.
        for (boolean follow : new boolean[]{true, false}) {
            row(list, R.id.list_item_follower_title, "dino").findViewById(R.id.list_item_follower_details).performClick();
            // Waits for the local profile's following list to match. 105 is the id this test
            // checks for dino.
            waitUntil("follow " + follow, () -> app.myProfile.getFollowing().contains("105") == follow);
            assertEquals(follow ? "Pratiš" : "Prati ",
                    ((TextView) row(list, R.id.list_item_follower_title, "dino").findViewById(R.id.list_item_follower_details)).getText().toString());
            // Fetches the profile from the server to check that the change was kept there too.
            assertEquals(follow, Api.getInstance().fetchProfile(app.myProfile.getToken()).execute().body().getFollowing().contains("105"));
        }
    }

    @Test
    public void myNotificationsArePagedRefreshedAndOpenTheCommentOrTheUser() throws Exception {
        logIn("amra", "amra123");
        MainActivity main = start(MainActivity.class, null);
        // The notifications button starts the activity. Its recorded intent is used to build it.
        main.findViewById(R.id.notificationsButton).performClick();
        MyNotificationsActivity notifications = start(MyNotificationsActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = notifications.findViewById(R.id.activity_my_notifications_recycler_view);
        // Seven notifications from two pages.
        waitUntil("two pages", () -> texts(list, R.id.list_item_notification_text).size() == 7);
        assertTrue(texts(list, R.id.list_item_notification_text).get(0).startsWith("haris je odgovorio"));
        assertEquals("urednik vas je počeo pratiti.", texts(list, R.id.list_item_notification_text).get(6));

        SwipeRefreshLayout swipe = notifications.findViewById(R.id.activity_my_notifications_swipeContainer);
        // Set by hand as a swipe would set it, so the wait can see it cleared when the refresh
        // ends.
        swipe.setRefreshing(true);
        notifications.onRefresh();
        waitUntil("refreshed", () -> !swipe.isRefreshing() && texts(list, R.id.list_item_notification_text).size() == 7);

        row(list, R.id.list_item_notification_text, "haris je odgovorio").performClick();
        Intent comment = shadowOf(notifications).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comment.getComponent().getClassName());
        // The reply notification opens CommentsActivity on comment 7001.
        assertEquals("7001", comment.getStringExtra("EXTRA_COMMENT_ID"));
        // A tap on the notification's icon opens the user's profile, not the comment.
        touchAndClick(row(list, R.id.list_item_notification_text, "dino vas").findViewById(R.id.list_item_notification_icon));
        UserProfileInfoActivity profile = start(UserProfileInfoActivity.class, shadowOf(notifications).getNextStartedActivity());
        waitUntil("dino's profile", () -> {
            TextView name = profile.findViewById(R.id.view_profile_header_username);
            return name != null && name.getText().toString().equals("dino");
        });
    }

    @Test
    public void myNotificationsComeBackAfterRotationAndAPullDropsThePageOnItsWay() throws Exception {
        logIn("amra", "amra123");
        ActivityController<MyNotificationsActivity> controller = Robolectric.buildActivity(MyNotificationsActivity.class,
                new Intent(app, MyNotificationsActivity.class)).setup();
        started.add(controller);
        // Seven notifications from two pages, as in the previous test.
        waitUntil("two pages", () -> texts(controller.get().findViewById(R.id.activity_my_notifications_recycler_view), R.id.list_item_notification_text).size() == 7);
        // Kept so that the lists after the rotation and after the pulls can be compared with it.
        List<String> all = texts(controller.get().findViewById(R.id.activity_my_notifications_recycler_view), R.id.list_item_notification_text);

        controller.recreate();
        MyNotificationsActivity notifications = controller.get();
        RecyclerView list = notifications.findViewById(R.id.activity_my_notifications_recycler_view);
        waitUntil("two pages again", () -> texts(list, R.id.list_item_notification_text).equals(all));

        // A pull brings the first page back with its footer, which asks for the second page; a
        // second pull comes while that page is on its way. The list never drops below the first page.
        List<Integer> counts = new ArrayList<>();
        // When the progress footer first attaches, as the first page asks for the second, this
        // records the item count and starts a second pull while that page is on its way. The
        // isEmpty check makes this happen only once.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view.findViewById(R.id.progressBar) != null && counts.isEmpty()) {
                    counts.add(list.getAdapter().getItemCount());
                    notifications.onRefresh();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Each data change after the first recorded count adds the new item count.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!counts.isEmpty()) {
                    counts.add(list.getAdapter().getItemCount());
                }
            }
        });
        // The first pull, which leads to the footer and then to the second pull in the listener.
        notifications.onRefresh();
        waitUntil("both pages", () -> !counts.isEmpty() && texts(list, R.id.list_item_notification_text).equals(all));
        // The smallest recorded count must equal the first one: the second pull never drops the
        // list below the first page and its footer.
        assertEquals(counts.toString(), counts.get(0), Collections.min(counts));
    }
}
