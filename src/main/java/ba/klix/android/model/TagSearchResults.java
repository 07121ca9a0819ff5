package ba.klix.android.model;

/**
 * The tags a search found (GET pretraga?seed=tagovi).
 */
public class TagSearchResults {
}
