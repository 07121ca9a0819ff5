package ba.klix.android.ads.types;

/**
 * The kind of list a feed's ads are shown in: the home screen, another feed, or the saved posts
 * (which show none).
 */
public enum ScreenAdsSourceType {
    HOME,
    OTHER,
    SAVED
}
