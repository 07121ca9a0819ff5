package ba.klix.android.model;

/**
 * One kind of notification the user can turn on or off.
 */
public class NotifSetting {
}
