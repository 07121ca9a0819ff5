/**
 * Stand-in for the Didomi consent SDK (not served by the registry here). There is no consent notice
 * to show here, so the user's status never has to be collected.
 */
package io.didomi.sdk;

import androidx.annotation.NonNull;

import io.didomi.sdk.exceptions.DidomiNotReadyException;

public class Didomi {

    private static final Didomi INSTANCE = new Didomi();

    private Didomi() {
    }

    @NonNull
    public static Didomi getInstance() {
        return INSTANCE;
    }

    public boolean shouldUserStatusBeCollected() throws DidomiNotReadyException {
        return false;
    }
}
