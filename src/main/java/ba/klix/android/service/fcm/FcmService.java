/*
 * Receives push messages and token changes from Firebase Cloud Messaging and registers the device
 * token with the server. Each incoming payload is echoed to the event bus for the debug screen,
 * then classified by which keys it holds and handed to NotifManager as a comment notification or
 * to BackgroundWorker as a post notification, each gated by its own preference switch. A fresh
 * token and the current token take one registration path: it skips a token already sent in the
 * last 24 hours, stores the token, then registers it anonymously or, when a profile is logged in,
 * with the user's id and access token. The blocking network calls run on new threads.
 */
package ba.klix.android.service.fcm;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import ba.klix.android.App;
import ba.klix.android.model.MyProfile;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.Events;
import ba.klix.android.service.NotifManager;
import ba.klix.android.service.api.Api;
import ba.klix.android.utils.Utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FcmService extends FirebaseMessagingService {

    private static final String TAG = "FcmService";
    /**
     * Assigned in onMessageReceived before any handler runs; both handlers read their on/off
     * switches from it, so they must not be called before that assignment.
     */
    private SharedPreferences prefs;

    /**
     * Payload keys; determineNotificationType tests for them and the handlers read values under
     * them.
     */
    private enum NotificationKey {
        KOMENTAR("komentar"),
        PORUKA("poruka"),
        SIFRA("sifra"),
        NASLOV("naslov"),
        TEKST("tekst");

        private final String key;

        NotificationKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private enum NotificationType {
        POST,
        COMMENT,
        UNKNOWN
    }


    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        // Wraps the new token in an already completed Task so it goes through the same throttled
        // registration as a token fetched on demand.
        sendTokenToServerIfNeeded(Tasks.forResult(token));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "[onMessageReceived remoteMessage=" + remoteMessage.getData());
        Map<String, String> data = remoteMessage.getData();
        // Posted before any check, so the debug screen also shows empty and unrecognised payloads.
        EventBus.getDefault().post(new Events.GcmMessage(data + "\n"));
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (data.isEmpty()) {
            Log.d(TAG, "data is empty");
            return;
        }
        handleNotification(data);
    }

    @Override
    public void onDeletedMessages() {
        Log.d(TAG, "Deleted messages on server");
    }

    private void handleNotification(Map<String, String> data) {
        Log.d(TAG, "handleNotification data: " + data);
        NotificationType type = determineNotificationType(data);
        switch (type) {
            case POST:
                handlePostNotification(data);
                break;
            case COMMENT:
                handleCommentNotification(data);
                break;
            default:
                Log.w(TAG, "Unexpected or unknown message received.");
                break;
        }
    }

    private NotificationType determineNotificationType(Map<String, String> data) {
        // The comment test runs first, so a payload carrying both comment keys and all three post
        // keys counts as COMMENT; one with only komentar and sifra matches neither and is UNKNOWN.
        if (data.containsKey(NotificationKey.KOMENTAR.getKey()) &&
                data.containsKey(NotificationKey.PORUKA.getKey())) {
            return NotificationType.COMMENT;
        } else if (data.containsKey(NotificationKey.SIFRA.getKey())
                && data.containsKey(NotificationKey.NASLOV.getKey())
                && data.containsKey(NotificationKey.TEKST.getKey())) {
            return NotificationType.POST;
        } else {
            return NotificationType.UNKNOWN;
        }
    }

    private void handleCommentNotification(Map<String, String> data) {
        Log.d(TAG, "handleMessage data: " + data);

        // The default passed is true, so a preference that was never set counts as enabled.
        if (!prefs.getBoolean("USER_NOTIFICATIONS", true)) {
            Log.w(TAG, "Push notification received but user has disabled receiving push notifications");
            return;
        }

        try {
            String commentIdStr = data.get(NotificationKey.KOMENTAR.getKey());
            String commentMessage = data.get(NotificationKey.PORUKA.getKey());

            if (commentIdStr == null || commentIdStr.isEmpty()) {
                Log.w(TAG, "commentId is missing or empty");
                return;
            }

            if (commentMessage == null || commentMessage.isEmpty()) {
                Log.w(TAG, "Comment message is missing or empty");
                return;
            }

            // trim lets padded ids parse: " 42 " becomes 42, while "4a" or a value above
            // Integer.MAX_VALUE such as 3000000000 throws NumberFormatException and is only
            // logged.
            int commentId = Integer.parseInt(commentIdStr.trim());
            NotifManager.getInstance(FcmService.this).showUserCommentedNotification(commentId, commentMessage);
        } catch (NumberFormatException e) {
            Log.w(TAG, "Invalid comment ID format", e);
        } catch (Exception e) {
            Log.w(TAG, "[error processing comment]");
            e.printStackTrace();
        }
    }

    private void handlePostNotification(Map<String, String> data) {
        // Post notifications have their own switch, separate from USER_NOTIFICATIONS used for
        // comments; it also defaults to enabled.
        if (!prefs.getBoolean("PUSH_NOTIFICATIONS", true)) {
            Log.w(TAG, "Push notification received but user has disabled receiving push notifications");
            return;
        }

        String postCode = data.get(NotificationKey.SIFRA.getKey());
        if (postCode == null || postCode.isEmpty()) {
            Log.w(TAG, "Post ID is missing or empty");
            return;
        }
        // Only the id is trimmed; title and summary are passed on exactly as received.
        String postId = postCode.trim();

        String title = data.get(NotificationKey.NASLOV.getKey());
        if (title == null || title.isEmpty()) {
            Log.w(TAG, "Title is missing or empty");
            return;
        }

        String summary = data.get(NotificationKey.TEKST.getKey());
        if (summary == null || summary.isEmpty()) {
            Log.w(TAG, "Summary is missing or empty");
            return;
        }

        BackgroundWorker.getInstance().showPostNotification(this, title, summary, postId);
    }

    /**
     * Public entry for registering the current token; it stops early without Google Play Services,
     * which FirebaseMessaging needs to issue a token.
     */
    public static void sendTokenToServerIfNeeded() {
        if (!Utils.isGooglePlayServicesAvailable(App.instance)) {
            Log.w(TAG, "Google Play Services not available");
            return;
        }
        sendTokenToServerIfNeeded(FirebaseMessaging.getInstance().getToken());
    }

    /**
     * Registers the token the task gives: the messaging service's current token, or a new one
     * handed to onNewToken.
     */
    private static void sendTokenToServerIfNeeded(Task<String> tokenTask) {
        // Both values are read when the method is called, before the task completes, and the
        // listener compares against this snapshot; the default time of 0 makes the elapsed time
        // huge, so a token never sent is not throttled.
        final String lastToken = App.instance.prefs.getString("GCM_TOKEN", "");
        final long lastTimeSent = App.instance.prefs.getLong("TOKEN_SENT_TIMESTAMP_NEW", 0L);
        Log.d(TAG, "last sent FCM token: " + lastToken);
        // Without an executor argument this listener runs on the main thread, which is why the
        // blocking requests below are moved to their own threads.
        tokenTask.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                try {
                    if (task.isSuccessful()) {
                        final String token;
                        try {
                            token = task.getResult();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // Example: a token sent at hour 0 and seen again unchanged at hour 3 is
                        // skipped, the same token at hour 25 is sent again, and a changed token is
                        // sent at once.
                        Log.d(TAG, "FCM token: " + token);
                        // the same token is sent at most once every 24 hours
                        if (token.equals(lastToken) && (System.currentTimeMillis() - lastTimeSent) < DateUtils.DAY_IN_MILLIS) {
                            Log.d(TAG, "FCM token sent in past 24h, not sending");
                            return;
                        }
                        // Stored before any request because doUpdateRegistrationWithUser reads the
                        // token back from preferences, and apply updates the in-memory values at
                        // once; the 24-hour window therefore starts whether or not the server call
                        // succeeds.
                        App.instance.prefs.edit()
                                .putString("GCM_TOKEN", token)
                                .putLong("TOKEN_SENT_TIMESTAMP_NEW", System.currentTimeMillis())
                                .apply();
                        // A logged-in user gets only the user-linked registration; the anonymous
                        // one below runs only when no one is logged in.
                        if (MyProfile.getInstance(App.instance).isLoggedIn()) {
                            doUpdateRegistrationWithUser();
                            return;
                        }

                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // execute blocks until the response arrives, hence the
                                    // separate thread; the result is only logged.
                                    Call<JsonObject> call = Api.getInstance().registerPushNotifications(2, token);
                                    Response<JsonObject> response = call.execute();
                                    Log.d(TAG, "[registerPushNotifications response=" + response.body() + "]");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        t.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the stored token with the logged-in user's id and access token only if it differs from
     * the last token recorded as sent for a logged-in user; unlike the anonymous path there is no
     * 24-hour limit.
     */
    public static void doUpdateRegistrationWithUser() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String token = App.instance.prefs.getString("GCM_TOKEN", "");
                    final String sentTokenToServerLogged = App.instance.prefs.getString("sentTokenToServerLogged", "");
                    if (sentTokenToServerLogged.equals("") || !token.equals(sentTokenToServerLogged)) {
                        Log.d(TAG, "token=" + token);
                        // An empty token means none has been stored yet, so nothing is sent.
                        if (!TextUtils.isEmpty(token)) {
                            try {
                                Call<JsonObject> call = Api.getInstance().registerPushNotificationsWithUser(App.instance.myProfile.getId(), App.instance.myProfile.getToken(), 2, token);
                                Response<JsonObject> response = call.execute();
                                // isSuccessful is true only for HTTP 2xx; on any other status or
                                // an exception the recorded token stays as it was, so the next
                                // call sends again.
                                if (response.isSuccessful()) {
                                    // remember the token only after a successful response
                                    SharedPreferences.Editor editor = App.instance.prefs.edit();
                                    editor.putString("sentTokenToServerLogged", token);
                                    editor.apply();
                                }
                                Log.d(TAG, "[updateRegistrationWithUser response=" + response + "]");
                                Log.i(TAG, "token=" + token);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }

    public static void updateRegistrationWithUser() {
        doUpdateRegistrationWithUser();
    }
}
