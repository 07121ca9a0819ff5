/** Stand-in for Amazon Publisher Services (not served by the registry here): the answer to DTBAdRequest.loadAd. */
package com.amazon.device.ads;

import androidx.annotation.NonNull;

public interface DTBAdCallback {
    void onFailure(@NonNull AdError adError);

    void onSuccess(@NonNull DTBAdResponse dtbAdResponse);
}
