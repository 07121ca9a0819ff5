package ba.klix.android.model;

/**
 * What opened an article, sent as clanak's "referral"; none when it was opened in the app.
 */
public enum FetchPostReferralType {
    WIDGET,
    NOTIFICATION;

    public static String find(boolean isFromWidget, boolean isFromNotification) {
        if (isFromWidget) {
            return WIDGET.name().toLowerCase();
        }
        if (isFromNotification) {
            return NOTIFICATION.name().toLowerCase();
        }
        return null;
    }
}
