/** Stand-in for the Criteo Publisher SDK (not served by the registry here): an interstitial ad unit. */
package com.criteo.publisher.model;

import androidx.annotation.NonNull;

public class InterstitialAdUnit extends AdUnit {

    public InterstitialAdUnit(@NonNull String adUnitId) {
        super(adUnitId);
    }
}
