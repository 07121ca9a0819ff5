/*
 * Each constant pairs an Ad Manager unit path with the sizes that slot may show. Each size can
 * also name an Amazon slot and Criteo units that bid for it. getAdSizes turns the dimensions into
 * the array a banner request takes.
 */
package ba.klix.android.ads.types;

import com.google.android.gms.ads.AdSize;

import java.util.Arrays;
import java.util.List;

/**
 * The app's ad slots: each with its Ad Manager unit and the sizes it takes. The ids are
 * placeholders, like the partners' ones in CriteoAdUnitType.
 */
public enum AdsZone {
    /**
     * The only leaderboard with header bidders. LEADERBOARD_0 to _3 below take the same 320x100
     * size but have no Amazon slot and no Criteo unit.
     */
    LEADERBOARD("/YOUR_NETWORK_CODE/app_leaderboard",
            new AdsDimension(320, 100, "YOUR_AMAZON_SLOT_320x100", CriteoAdUnitType.C_320_100)),
    LEADERBOARD_0("/YOUR_NETWORK_CODE/app_leaderboard_0", new AdsDimension(320, 100, null)),
    LEADERBOARD_1("/YOUR_NETWORK_CODE/app_leaderboard_1", new AdsDimension(320, 100, null)),
    LEADERBOARD_2("/YOUR_NETWORK_CODE/app_leaderboard_2", new AdsDimension(320, 100, null)),
    LEADERBOARD_3("/YOUR_NETWORK_CODE/app_leaderboard_3", new AdsDimension(320, 100, null)),
    /**
     * Offers two sizes. Only the 300x250 one has an Amazon slot, while the 336x280 one is bid for
     * by Criteo alone.
     */
    RECTANGLE("/YOUR_NETWORK_CODE/app_rectangle",
            new AdsDimension(300, 250, "YOUR_AMAZON_SLOT_300x250", CriteoAdUnitType.C_300_250),
            new AdsDimension(336, 280, null, CriteoAdUnitType.C_336_280)),
    BANNER_IN_TEXT("/YOUR_NETWORK_CODE/app_in_text",
            new AdsDimension(300, 250, "YOUR_AMAZON_SLOT_300x250", CriteoAdUnitType.C_300_250),
            new AdsDimension(300, 600, null, CriteoAdUnitType.C_300_600)),
    BELOW_TEXT("/YOUR_NETWORK_CODE/app_below_text", new AdsDimension(300, 250, null, CriteoAdUnitType.C_300_250)),
    /**
     * Has no dimensions, so its list is empty and getAdSizes returns null.
     */
    INTERSTITIAL("/YOUR_NETWORK_CODE/app_interstitial");

    /**
     * Kept as a constant because INTERSTITIAL has no AdsDimension to carry an Amazon slot.
     */
    public static final String INTERSTITIAL_AMAZON_ID = "YOUR_AMAZON_SLOT_INTERSTITIAL";

    private final String unitId;
    private final List<AdsDimension> adsDimensions;

    AdsZone(String unitId, AdsDimension... adsDimensions) {
        this.unitId = unitId;
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove sizes.
        this.adsDimensions = Arrays.asList(adsDimensions);
    }

    public String getUnitId() {
        return unitId;
    }

    public List<AdsDimension> getAdsDimensions() {
        return adsDimensions;
    }

    /**
     * The banner sizes of the slot; null for the interstitial, which has none.
     */
    public AdSize[] getAdSizes() {
        if (adsDimensions.isEmpty()) {
            return null;
        }
        // For RECTANGLE this gives two sizes: 300x250, then 336x280, in declaration order.
        AdSize[] sizes = new AdSize[adsDimensions.size()];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = adsDimensions.get(i).getAdSize();
        }
        return sizes;
    }
}
