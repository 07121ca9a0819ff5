/** Stand-in for the Criteo Publisher SDK (not served by the registry here): a banner ad unit. */
package com.criteo.publisher.model;

import androidx.annotation.NonNull;

public class BannerAdUnit extends AdUnit {

    private final AdSize size;

    public BannerAdUnit(@NonNull String adUnitId, @NonNull AdSize size) {
        super(adUnitId);
        this.size = size;
    }
}
