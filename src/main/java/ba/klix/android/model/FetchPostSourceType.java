package ba.klix.android.model;

/**
 * Where an article is fetched from, sent as clanak's "source".
 */
public enum FetchPostSourceType {
    ANDROID
}
