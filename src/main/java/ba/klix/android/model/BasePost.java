package ba.klix.android.model;

/**
 * Base of the items an article list holds. Post adds all of its own state; this class carries
 * none, so nothing here is parcelled or read by Gson.
 */
public class BasePost {
}
