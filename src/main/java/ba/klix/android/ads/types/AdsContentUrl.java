package ba.klix.android.ads.types;

import ba.klix.android.model.Post;

/**
 * The page an ad is shown beside, sent to Ad Manager as the content URL (none when null).
 */
public class AdsContentUrl {

    private static final String SITE = "https://www.newsportal.example/";

    private final String url;

    public AdsContentUrl(Post post) {
        this(post.getUrl());
    }

    private AdsContentUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public static AdsContentUrl getNullableAdsContentUrl() {
        return new AdsContentUrl((String) null);
    }

    public static AdsContentUrl getAdsContentUrlByScreenSourceType(ScreenAdsSourceType type) {
        switch (type) {
            case HOME:
                return new AdsContentUrl(SITE);
            case OTHER:
                return new AdsContentUrl(SITE + "najnovije");
            default:
                return getNullableAdsContentUrl();
        }
    }
}
