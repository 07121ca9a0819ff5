/** Stand-in for Amazon Publisher Services (not served by the registry here): a slot size for a bid request. */
package com.amazon.device.ads;

import androidx.annotation.NonNull;

public class DTBAdSize {

    private final int width;
    private final int height;
    private final String slotUUID;

    public DTBAdSize(int width, int height, @NonNull String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    /** An interstitial slot; it has no fixed size. */
    public static class DTBInterstitialAdSize extends DTBAdSize {

        public DTBInterstitialAdSize(@NonNull String slotUUID) {
            super(0, 0, slotUUID);
        }
    }
}
