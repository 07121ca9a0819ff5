package ba.klix.android.ui.ads_home;

import ba.klix.android.ads.types.AdsZone;

/**
 * An ad row of a feed's list, for one slot.
 */
public class AdsHome {

    private final AdsZone adsZone;

    public AdsHome(AdsZone adsZone) {
        this.adsZone = adsZone;
    }

    public AdsZone getAdsZone() {
        return adsZone;
    }
}
