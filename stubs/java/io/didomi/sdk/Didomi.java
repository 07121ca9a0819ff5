/**
 * Stand-in for the Didomi consent SDK (not served by the registry here). There is no consent notice
 * to show here, so the user's status never has to be collected.
 */
package io.didomi.sdk;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.EventListener;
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

    /**
     * There is no notice to show, so nothing is shown and the consent never changes.
     */
    public void setupUI(FragmentActivity activity) {
    }

    public void addEventListener(EventListener listener) {
    }
}
