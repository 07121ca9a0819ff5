package ba.klix.android.ads;

/**
 * Hears whether a banner slot got an ad (true) or stays hidden (false).
 */
public interface AdsProviderListener {
    void onAdsLoaded(boolean loaded);
}
