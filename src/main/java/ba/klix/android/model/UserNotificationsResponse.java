package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the user's notifications (GET obavijesti). nextURL is null on the last page.
 */
public class UserNotificationsResponse {

    @SerializedName("obavijesti")
    private ArrayList<UserNotification> notifications;
    @SerializedName("nextURL")
    private String nextUrl;

    public ArrayList<UserNotification> getNotifications() {
        return notifications;
    }

    public String getNextUrl() {
        return nextUrl;
    }
}
