package ba.klix.android.model;

/**
 * A page of a user's followers or followed users (GET profil/{userPath}?fetch=...).
 */
public class UserFollowResponse {
}
