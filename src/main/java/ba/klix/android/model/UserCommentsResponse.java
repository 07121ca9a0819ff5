package ba.klix.android.model;

/**
 * A user's comments (GET komentari/{userPath}).
 */
public class UserCommentsResponse {
}
