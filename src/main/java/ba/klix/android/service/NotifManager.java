/*
 * Builds and posts the app's system notifications: pushed news posts, replies to a user's
 * comments, a debug dump of a received data payload, and the progress, success and failure states
 * of a news upload. Sound and vibration for posts and comments come from default shared
 * preferences, read fresh on each call. The upload flow reuses one stored builder, so
 * showSendingNewsNotification must run before updateSendingNewsNotification, and the done or error
 * notification then removes the progress notification. On Android O and later,
 * createNotificationChannels must have run before posting so that the channel ids used by the
 * builders exist.
 */
package ba.klix.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import ba.klix.android.R;
import ba.klix.android.ui.NotificationPostActivity;
import ba.klix.android.ui.comments.CommentsActivity;

import java.util.Map;

/**
 * Process-wide single instance. The application context of the first getInstance call is kept,
 * and contexts passed later are ignored.
 */
public class NotifManager {

    private static final String TAG = "NotifManager";

    /**
     * Fixed ids let later calls replace or cancel the upload notifications. Progress, sent and
     * failed use separate ids, so the sent or failed message is a new notification after the
     * progress one is cancelled.
     */
    private static final int SENDING_NEWS_NOTIF_ID = 1;
    private static final int SENT_NEWS_NOTIF_ID = 2;
    private static final int SENDING_NEWS_FAILED_NOTIF_ID = 3;

    private static final String CH_SENDING_NEWS_REPORT = "ba.klix.android_CH_SENDING_NEWS_REPORT_2";
    private static final String CH_NEWS_NOTIFS = "ba.klix.android_CH_NEWS_NOTIFS";
    private static final String CH_COMMENTS = "ba.klix.android_CH_COMMENTS";

    private static final String ACTION_SHOW_PUSHED_POST = "ACTION_SHOW_PUSHED_POST";
    private static final String EXTRA_POST_REMOTE_ID = "EXTRA_POST_REMOTE_ID";

    private static NotifManager instance;
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Shared between showSendingNewsNotification and updateSendingNewsNotification. It is null
     * until the first of these runs.
     */
    private NotificationCompat.Builder sendNewsNotifBuilder;
    private SharedPreferences prefs;

    public static NotifManager getInstance(Context context) {
        if (null == instance)
            instance = new NotifManager(context);
        return instance;
    }

    /**
     * Only the application context is stored, so the singleton does not hold on to an activity.
     * The system service and preferences come from the passed context.
     */
    protected NotifManager(Context context) {
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void showUserCommentedNotification(int commentId, String text) {

        boolean userNotificationsSoundDisabled = prefs.getBoolean("USER_NOTIFICATIONS_SOUND_DISABLED", false);
        boolean userNotificationsVibrate = prefs.getBoolean("USER_NOTIFICATIONS_VIBRATE", true);

        // Using the current time as the request code gives each comment its own PendingIntent, and
        // CANCEL_CURRENT drops any match. On Android 12 and later a mutability flag is required,
        // so IMMUTABLE is added there.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), CommentsActivity.getShowCommentWithRepliesIntent(context, commentId),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CH_COMMENTS)
                        .setSmallIcon(R.drawable.ic_notif_logo)
                        .setContentTitle(text)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                        .setOnlyAlertOnce(false)
                        .setAutoCancel(true)
                        .setContentText(text)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (!userNotificationsSoundDisabled) {
            try {
                // The stored sound URI string falls back to the system default notification sound.
                // Any exception from reading or parsing it is printed, and the notification is
                // still posted, only without a custom sound.
                String path = prefs.getString("USER_NOTIFICATIONS_SOUND_URI", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
                builder.setSound(Uri.parse(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Vibration is on unless the user turned it off. On Android O and later the channel
        // settings decide sound and vibration instead of these builder values.
        if (userNotificationsVibrate)
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        builder.setContentIntent(pendingIntent);

        // The time-based id keeps earlier comment notifications visible. Two posted in the same
        // millisecond would share an id, and the second replaces the first.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());

    }

    public void showNotification(String postTitle, String postSummary, String postId, Bitmap icon, Bitmap bigIcon) {

        Log.w(TAG, "showNotification postTitle: " + postTitle + " postSummary: " + postSummary);

        boolean notificationsSoundDisabled = prefs.getBoolean("NOTIFICATIONS_SOUND_DISABLED", false);
        boolean notificationsVibrate = prefs.getBoolean("NOTIFICATIONS_VIBRATE", true);

        Intent intent = new Intent(context, NotificationPostActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing NotificationPostActivity at the top of the
        // stack, so it gets the new intent instead of a duplicate being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(ACTION_SHOW_PUSHED_POST);
        intent.putExtra(EXTRA_POST_REMOTE_ID, postId);

        // The post id is parsed as the request code, so it must be a decimal integer or a
        // NumberFormatException is thrown before anything is shown. Keying by post means
        // UPDATE_CURRENT refreshes the extras of an existing intent for the same post.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, Integer.parseInt(postId), intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CH_NEWS_NOTIFS)
                        .setSmallIcon(R.drawable.ic_notif_logo)
                        .setContentTitle(postTitle)
                        .setContentText(postSummary)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(postSummary))
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // When a big picture is given, this style replaces the BigTextStyle set above, because
        // only the last setStyle call applies.
        if (null != bigIcon)
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bigIcon)
                    .setBigContentTitle(postTitle)
                    .setSummaryText(postSummary)
            );
        else
            Log.w(TAG, "bigImage is null: ");

        if (null != icon)
            builder.setLargeIcon(icon);
        else
            Log.w(TAG, "image is null: ");


        if (!notificationsSoundDisabled) {
            try {
                String path = prefs.getString("NOTIFICATIONS_SOUND_URI", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
                builder.setSound(Uri.parse(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (notificationsVibrate)
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        builder.setContentIntent(pendingIntent);

        notificationManager.notify((int) System.currentTimeMillis(), builder.build());

    }

    public void showSendingNewsNotification() {
        // Starts an indeterminate progress bar (max 0, indeterminate true) and keeps the builder
        // for later percentage updates.
        sendNewsNotifBuilder =
                new NotificationCompat.Builder(context, CH_SENDING_NEWS_REPORT)
                        .setSmallIcon(R.drawable.ic_notif_upload)
                        .setContentTitle("Šaljem vijest...")
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                        .setContentText("Šaljem vijest...")
                        .setProgress(0, 0, true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        notificationManager.notify(SENDING_NEWS_NOTIF_ID, sendNewsNotifBuilder.build());
    }

    public void updateSendingNewsNotification(int percentage) {
        // Switches to a determinate bar out of 100. For example, 40 shows the bar at 40 of 100
        // with "40%" as content info. Posting under the same id updates the notification in place.
        sendNewsNotifBuilder.setProgress(100, percentage, false);
        sendNewsNotifBuilder.setContentInfo(percentage + "%");
        notificationManager.notify(SENDING_NEWS_NOTIF_ID, sendNewsNotifBuilder.build());
    }

    public void showNewsSentNotification() {

        // Removing the progress notification first leaves only the result visible.
        notificationManager.cancel(SENDING_NEWS_NOTIF_ID);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CH_SENDING_NEWS_REPORT)
                        .setSmallIcon(R.drawable.ic_notif_done)
                        .setContentTitle("Vijest poslana")
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                        .setContentText("Vijest poslana")
                        .setContentInfo("klix.ba")
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        notificationManager.notify(SENT_NEWS_NOTIF_ID, builder.build());
    }

    public void showNotificationReceived(Map<String, String> data) {

        // Each data entry becomes one key=value line. For example, {id=5, type=news} gives
        // "id=5\ntype=news\n", in the map's iteration order.
        String content = "";
        for (Map.Entry<String, String> entry : data.entrySet()) {
            content += entry.getKey() + "=" + entry.getValue() + "\n";
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CH_NEWS_NOTIFS)
                        .setSmallIcon(R.drawable.ic_notif_logo)
                        .setContentTitle("Notifikacija")
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                        .setContentText(content)
                        .setContentInfo("klix.ba")
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // The fixed id 111 means each received payload replaces the previous dump rather than
        // adding another.
        notificationManager.notify(111, builder.build());


    }

    public void showErrorSendingNewsNotification(String message) {

        Log.d(TAG, "showErrorSendingNewsNotification message=" + message);

        // As with success, the in-progress notification is cancelled before the failure is shown
        // under its own id.
        notificationManager.cancel(SENDING_NEWS_NOTIF_ID);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CH_SENDING_NEWS_REPORT)
                        .setSmallIcon(R.drawable.ic_notif_error)
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                        .setContentTitle("Greška pri slanju vijesti")
                        .setContentText("Greška: " + message)
                        .setContentInfo("klix.ba")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText("Greška: " + message))
                        .setContentInfo("")
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        notificationManager.notify(SENDING_NEWS_FAILED_NOTIF_ID, builder.build());
    }

    public void createNotificationChannels() {
        // Channels exist only from Android O, so older versions skip this, and the builders'
        // channel ids are ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createChannels();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // First delete the old channel replaced by CH_SENDING_NEWS_REPORT
            notificationManager.deleteNotificationChannel("ba.klix.android_CH_SENDING_NEWS_REPORT");
        }
        // News gets high importance, upload progress low and comments default. Recreating an
        // existing channel id does not reset importance settings the user has changed.
        createChannel(CH_NEWS_NOTIFS, "Notifikacije za vijesti", "Notifikacije za vaznije vijesti", NotificationManager.IMPORTANCE_HIGH);
        createChannel(CH_SENDING_NEWS_REPORT, "Slanje vijesti", "Notifikacije za slanje vijesti", NotificationManager.IMPORTANCE_LOW);
        createChannel(CH_COMMENTS, "Komentari", "Notifikacije za komentare", NotificationManager.IMPORTANCE_DEFAULT);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel(String id, String name, String description, int importance) {

        new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);

        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        // Lights and vibration are enabled at the channel level, so on Android O and later they
        // apply to every notification on the channel, whatever the builder or preference flags
        // say.
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.enableVibration(true);
        notificationManager.createNotificationChannel(channel);

    }

}
