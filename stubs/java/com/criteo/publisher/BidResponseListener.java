/** Stand-in for the Criteo Publisher SDK (not served by the registry here): answer to Criteo.loadBid; bid is null when there is none. */
package com.criteo.publisher;

import androidx.annotation.Nullable;

public interface BidResponseListener {
    void onResponse(@Nullable Bid bid);
}
