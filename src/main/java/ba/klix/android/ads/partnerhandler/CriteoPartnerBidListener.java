/*
 * Callback that receives the Criteo bids gathered by CriteoPublisherRequestHandler, or null.
 */
package ba.klix.android.ads.partnerhandler;

import com.criteo.publisher.Bid;

@FunctionalInterface
public interface CriteoPartnerBidListener {
    void onDone(Bid[] bidResponse);
}
