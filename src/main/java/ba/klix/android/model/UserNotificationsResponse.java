package ba.klix.android.model;

/**
 * A page of the user's notifications (GET obavijesti).
 */
public class UserNotificationsResponse {
}
