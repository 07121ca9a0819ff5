/*
 * The two ad formats the app tells apart: banner and interstitial.
 */
package ba.klix.android.ads.types;

public enum AdsType {
    BANNER,
    INTERSTITIAL
}
