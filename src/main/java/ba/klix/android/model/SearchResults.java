package ba.klix.android.model;

/**
 * The articles an archive search found (GET pretraga?seed=arhiva).
 */
public class SearchResults {
}
