/*
 * Tests push handling from message to screen. A data message delivered to FcmService posts a
 * notification on a channel chosen by the message's keys. The notification's saved intent is then
 * opened as the screen a tap would show. A third test checks token registration with the local API
 * server: at most once a day, at once for a new token, and again with the user's id after login.
 * NotifManager's static instance is cleared before each test.
 */
package ba.klix.android.service.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.MyProfile;
import ba.klix.android.service.NotifManager;
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.NotificationPostActivity;
import ba.klix.android.ui.comments.CommentsActivity;
import ba.klix.android.ui.profile.LoginActivity;
import ba.klix.server.ApiServer;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    /**
     * The application Robolectric creates for the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager notifications;

    /** NotifManager keeps the first app's context for the process: let this test's app make it. */
    @Before
    public void freshNotifManager() throws Exception {
        // Clearing the private static field through reflection makes the next NotifManager use
        // build a new manager on this test's app. The shadow of the notification manager is taken
        // fresh for the same reason.
        Field instance = NotifManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Pairs alternate arguments as key then value, so data("a", "1", "b", "2") gives {a=1, b=2}.
     * An odd count throws on the last key.
     */
    private static Map<String, String> data(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        return data;
    }

    @Test
    public void newsPushShowsNotificationWhoseTapOpensTheArticle() {
        // A message with an article id under "sifra" goes to the news channel, with "naslov" as
        // the title.
        FirebaseMessaging.deliver(FcmService.class, app, data("sifra", "500004", "naslov", "Novi pogon", "tekst", "Zapošljava 120 radnika"));
        waitUntil("the news notification", () -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("ba.klix.android_CH_NEWS_NOTIFS", notification.getChannelId());
        assertEquals("Novi pogon", notification.extras.getString(Notification.EXTRA_TITLE));

        // The saved intent is what a tap would launch. The article then loads from the server, so
        // the title is polled.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        ActivityController<NotificationPostActivity> screen = Robolectric.buildActivity(NotificationPostActivity.class, tap).setup();
        TextView title = screen.get().findViewById(R.id.fragment_post_title);
        waitUntil("the article from the server", () -> title.getText().toString().startsWith("Fabrika namještaja otvara novi pogon"));

        // Going back from a screen opened from a notification starts MainActivity.
        screen.get().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy();
    }

    @Test
    public void commentPushShowsNotificationOpeningTheCommentAndTheDebugScreenListsIt() {
        // The debug screen is open before the push arrives, so it can list the message as it comes
        // in.
        ActivityController<GcmDebugActivity> debug = Robolectric.buildActivity(GcmDebugActivity.class).setup();
        // A "komentar" key routes to the comments channel and opens CommentsActivity with that
        // comment id.
        FirebaseMessaging.deliver(FcmService.class, app, data("komentar", "7001", "poruka", "Haris je odgovorio na vaš komentar"));
        waitUntil("the comment notification", () -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("ba.klix.android_CH_COMMENTS", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CommentsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("7001", tap.getStringExtra("EXTRA_COMMENT_ID"));

        TextView log = debug.get().findViewById(R.id.activity_gcm_debug_text);
        // The screen text is used as the failure message, so a failing run shows what was listed.
        assertTrue(log.getText().toString(), log.getText().toString().contains("komentar=7001"));
        debug.pause().stop().destroy();
    }

    @Test
    public void tokenIsRegisteredOnceADayAndAgainWithTheUser() {
        // Makes the package manager report Play services as installed, which is what
        // Utils.isGooglePlayServicesAvailable checks.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        ApiServer server = ApiServer.shared();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The shared server keeps its counts across tests, so every check is relative to this
        // starting count.
        int before = server.tokenRegistrations(token);

        FcmService.sendTokenToServerIfNeeded();
        waitUntil("the registration", () -> server.tokenRegistrations(token) == before + 1);
        // Within the same day this call must not register. The later expected total of before + 2,
        // not + 3, confirms that.
        FcmService.sendTokenToServerIfNeeded();
        // Moving the stored send time back 25 hours puts it past the one-day interval.
        App.instance.prefs.edit().putLong("TOKEN_SENT_TIMESTAMP_NEW", System.currentTimeMillis() - 25 * 3600 * 1000L).apply();
        FcmService.sendTokenToServerIfNeeded();
        waitUntil("the next day's registration", () -> server.tokenRegistrations(token) == before + 2);
        String newToken = "standin-new-" + System.nanoTime();
        // A new token is registered at once. The nanoTime suffix makes it unique, so its count
        // starts from 0.
        new FcmService().onNewToken(newToken);
        waitUntil("the new token's registration", () -> server.tokenRegistrations(newToken) == 1);

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        try {
            ((EditText) login.get().findViewById(R.id.activity_login_username)).setText("lejla");
            ((EditText) login.get().findViewById(R.id.activity_login_password)).setText("lejla123");
            login.get().findViewById(R.id.fragment_login_login_button).performClick();
            // Logging in registers the current token again, this time with the account's user id.
            waitUntil("the registration with the user", () -> server.tokenUserId(newToken) == 104);
            // The old token's count is unchanged, so only the current token was sent at login.
            assertEquals(before + 2, server.tokenRegistrations(token));
        } finally {
            // Logging out in finally keeps later tests starting without a user.
            MyProfile.getInstance(app).logout().save();
            login.pause().stop().destroy();
        }
    }
}
