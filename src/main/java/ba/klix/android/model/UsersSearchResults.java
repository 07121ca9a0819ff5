package ba.klix.android.model;

/**
 * The users a search found (GET pretraga?seed=korisnici).
 */
public class UsersSearchResults {
}
