/*
 * Names each Criteo banner ad unit together with its size, so code can pick a unit by enum
 * constant and get the SDK object through getBannerAdUnit. The interstitial unit sits in a
 * separate static field because it has no banner size.
 */
package ba.klix.android.ads.types;

import com.criteo.publisher.model.AdSize;
import com.criteo.publisher.model.BannerAdUnit;
import com.criteo.publisher.model.InterstitialAdUnit;

public enum CriteoAdUnitType {

    C_0_0                   (new BannerAdUnit("YOUR_CRITEO_AD_UNIT_0_0", new AdSize(0, 0))),
    C_300_250               (new BannerAdUnit("YOUR_CRITEO_AD_UNIT_300_250", new AdSize(300, 250))),
    C_336_280               (new BannerAdUnit("YOUR_CRITEO_AD_UNIT_336_280", new AdSize(336, 280))),
    C_320_100               (new BannerAdUnit("YOUR_CRITEO_AD_UNIT_320_100", new AdSize(320, 100))),
    C_300_600               (new BannerAdUnit("YOUR_CRITEO_AD_UNIT_300_600", new AdSize(300, 600)));

    public static InterstitialAdUnit C_INTERSTITIAL = new InterstitialAdUnit("YOUR_CRITEO_INTERSTITIAL_AD_UNIT");

    /**
     * One BannerAdUnit instance per constant, built once when the enum loads. The handlers add and
     * compare these shared instances.
     */
    private final BannerAdUnit bannerAdUnit;
    CriteoAdUnitType(BannerAdUnit bannerAdUnit) {
        this.bannerAdUnit = bannerAdUnit;
    }

    public BannerAdUnit getBannerAdUnit() {
        return bannerAdUnit;
    }
}
