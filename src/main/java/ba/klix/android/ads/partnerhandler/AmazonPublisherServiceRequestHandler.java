/*
 * Asks Amazon Publisher Services for bids and passes the resulting custom targeting key-values to
 * a PartnerTargetListener. The constructor keeps only the zone dimensions that carry an Amazon
 * slot. loadBanner turns those into DTB sizes for one request, while loadInterstitial always asks
 * for the fixed interstitial slot. Both loads share one callback that reports null on failure, so
 * the listener gets an onDone call on either outcome.
 */
package ba.klix.android.ads.partnerhandler;

import android.util.Log;

import ba.klix.android.ads.types.AdsDimension;
import ba.klix.android.ads.types.AdsZone;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

public class AmazonPublisherServiceRequestHandler {
    private static final String TAG = "APSRequestHandler";

    /**
     * Filled once in the constructor, in the zone's dimension order. That order becomes the order
     * of sizes in the banner request.
     */
    private final List<AdsDimension> amazonDimensions = new ArrayList<>();

    public AmazonPublisherServiceRequestHandler(AdsZone adsZone) {
        for (AdsDimension adsDimension : adsZone.getAdsDimensions()) {
            if (adsDimension.getAmazonSlot() != null) {
                amazonDimensions.add(adsDimension);
            }
        }
    }

    public void loadBanner(final PartnerTargetListener partnerTargetListener) {
        // When the zone has no Amazon slot, no request is made. The listener is told at once with
        // null targeting, so the caller does not wait on a bid that will never come.
        if (amazonDimensions.isEmpty()) {
            partnerTargetListener.onDone(null);
            return;
        }

        DTBAdRequest loader = new DTBAdRequest();
        loader.setSizes(getDTBAdSizes());
        loader.loadAd(adCallback(partnerTargetListener));
    }

    public void loadInterstitial(final PartnerTargetListener partnerTargetListener) {
        DTBAdRequest loader = new DTBAdRequest();
        loader.setSizes(new DTBAdSize.DTBInterstitialAdSize(AdsZone.INTERSTITIAL_AMAZON_ID));
        loader.loadAd(adCallback(partnerTargetListener));
    }

    private DTBAdCallback adCallback(final PartnerTargetListener partnerTargetListener) {
        return new DTBAdCallback() {
            @Override
            public void onFailure(AdError adError) {
                Log.e(TAG, "Ad amazon failed:" + adError.getMessage());
                // A failure yields null rather than an empty map, so listeners must read null as
                // "no Amazon targeting".
                partnerTargetListener.onDone(null);
            }

            @Override
            public void onSuccess(DTBAdResponse dtbAdResponse) {
                // On success, the response's default custom params become the key-values added to
                // the display ad request.
                partnerTargetListener.onDone(dtbAdResponse.getDefaultDisplayAdsRequestCustomParams());
            }
        };
    }
    /**
     * Builds one DTB size per kept dimension at the same index. For example, a 300x250 dimension
     * with slot S becomes DTBAdSize(300, 250, S).
     */
    private DTBAdSize[] getDTBAdSizes() {
        DTBAdSize[] sizes = new DTBAdSize[amazonDimensions.size()];
        for (int i = 0; i < amazonDimensions.size(); i++) {
            AdSize adSize = amazonDimensions.get(i).getAdSize();
            sizes[i] = new DTBAdSize(adSize.getWidth(), adSize.getHeight(), amazonDimensions.get(i).getAmazonSlot());
        }
        return sizes;
    }
}
