package ba.klix.android.model;

/**
 * A user's public profile (GET profil/{userPath}).
 */
public class UserProfileInfo {
}
