/**
 * Stand-in for Amazon Publisher Services (not served by the registry here): a bid request. A bidder
 * with no bid to give: loadAd answers onFailure on the main thread.
 */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class DTBAdRequest {

    private DTBAdSize[] sizes = new DTBAdSize[0];

    public DTBAdRequest() {
    }

    public void setSizes(@NonNull DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(@NonNull DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(new AdError("No bid available for " + sizes.length + " size(s)")));
    }
}
