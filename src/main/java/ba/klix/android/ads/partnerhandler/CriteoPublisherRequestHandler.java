/*
 * Collects Criteo bids for an ad zone. The constructor gathers the distinct banner units named by
 * the zone's dimensions. loadBanner requests one bid per unit, adds each answer to a shared list,
 * and reports the whole array once the list size matches the unit count. loadInterstitial requests
 * a single bid for the fixed interstitial unit and reports it as soon as it arrives.
 */
package ba.klix.android.ads.partnerhandler;

import ba.klix.android.ads.types.AdsDimension;
import ba.klix.android.ads.types.AdsZone;
import ba.klix.android.ads.types.CriteoAdUnitType;

import com.criteo.publisher.Bid;
import com.criteo.publisher.Criteo;
import com.criteo.publisher.model.BannerAdUnit;

import java.util.ArrayList;
import java.util.List;

public class CriteoPublisherRequestHandler {
    /**
     * Holds distinct units, and its size is the number of bids that checkIfAllBidLoaded waits for.
     */
    private final List<BannerAdUnit> bannerAdUnits = new ArrayList<>();
    /**
     * Filled by the bid callbacks. checkIfAllBidLoaded compares its size with bannerAdUnits.
     */
    private final List<Bid> loadedBids = new ArrayList<>();

    public CriteoPublisherRequestHandler(AdsZone adsZone) {
        if (adsZone.getAdsDimensions() == null) {
            return;
        }

        for (AdsDimension adsDimension : adsZone.getAdsDimensions()) {
            if (adsDimension.getCriteoAdUnitTypes() == null) continue;

            for (CriteoAdUnitType criteoAdUnitType : adsDimension.getCriteoAdUnitTypes()) {
                // Two dimensions can name the same unit type, and contains() keeps only one entry.
                // For example, two dimensions both listing C_300_250 give one unit, so loadBanner
                // waits for one bid, not two.
                if (!bannerAdUnits.contains(criteoAdUnitType.getBannerAdUnit())) {
                    bannerAdUnits.add(criteoAdUnitType.getBannerAdUnit());
                }
            }
        }
    }

    public void loadBanner(CriteoPartnerBidListener criteoPartnerBidListener) {
        if (bannerAdUnits.isEmpty()) criteoPartnerBidListener.onDone(null);

        for (BannerAdUnit bannerAdUnit : bannerAdUnits) {
            // Each callback adds its bid and then checks for completion. The listener fires on the
            // callback that brings the count up to the unit count.
            Criteo.getInstance().loadBid(bannerAdUnit, bid -> {
                loadedBids.add(bid);
                checkIfAllBidLoaded(criteoPartnerBidListener);
            });

        }
    }

    public void loadInterstitial(CriteoPartnerBidListener criteoPartnerBidListener) {
        Criteo.getInstance().loadBid(CriteoAdUnitType.C_INTERSTITIAL, bid -> {
            // The single bid is wrapped in a one-element array, so banner and interstitial loads
            // share the same listener type.
            criteoPartnerBidListener.onDone(new Bid[]{bid});
        });
    }

    /**
     * Fires once loadedBids has one entry per unit. Bids are in arrival order, not in bannerAdUnits
     * order.
     */
    private void checkIfAllBidLoaded(CriteoPartnerBidListener criteoPartnerBidListener) {
        if (bannerAdUnits.size() == loadedBids.size()) {
            // Copies the list into an array because the listener takes Bid[].
            Bid[] bids = new Bid[loadedBids.size()];
            for (int i = 0; i < bids.length; i++) {
                bids[i] = loadedBids.get(i);
            }
            criteoPartnerBidListener.onDone(bids);
        }
    }

}
