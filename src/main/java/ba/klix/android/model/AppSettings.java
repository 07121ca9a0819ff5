package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The settings the server gives the app (GET appsettings).
 */
public class AppSettings {

    /**
     * Seconds between two checks of the unread notifications.
     */
    @SerializedName("notificationUpdate")
    private int notificationUpdate = 30;

    public int getNotificationUpdate() {
        return notificationUpdate;
    }
}
