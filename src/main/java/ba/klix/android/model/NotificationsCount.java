package ba.klix.android.model;

/**
 * How many of the user's notifications are unread (GET obavijesti?checknum=1).
 */
public class NotificationsCount {

    private int unread;

    public int getUnread() {
        return unread;
    }
}
