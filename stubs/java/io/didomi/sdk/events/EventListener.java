/**
 * Stand-in for the Didomi consent SDK's event listener (not served by the registry here).
 */
package io.didomi.sdk.events;

public class EventListener {

    public void consentChanged(ConsentChangedEvent event) {
    }
}
