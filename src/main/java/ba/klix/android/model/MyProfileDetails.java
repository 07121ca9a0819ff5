package ba.klix.android.model;

/**
 * The logged-in user's own profile, as the server gives it.
 */
public class MyProfileDetails {
}
