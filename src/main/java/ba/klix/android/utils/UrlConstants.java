package ba.klix.android.utils;

/**
 * Web pages of the portal the app links to.
 */
public class UrlConstants {

    private static final String WEB_BASE = "https://www.news.example";

    /**
     * The editors' statistics page of an article, by the article's hash.
     */
    public static String WEB_REPORTS(String postHash) {
        return WEB_BASE + "/izvjestaji/clanak/" + postHash;
    }

    /**
     * The author's page on the portal.
     */
    public static String WEB_AUTHOR(int authorId) {
        return WEB_BASE + "/autor/" + authorId;
    }
}
