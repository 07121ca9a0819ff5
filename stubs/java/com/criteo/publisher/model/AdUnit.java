/** Stand-in for the Criteo Publisher SDK (not served by the registry here): base of the ad unit types. */
package com.criteo.publisher.model;

import androidx.annotation.NonNull;

public abstract class AdUnit {

    private final String adUnitId;

    AdUnit(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
