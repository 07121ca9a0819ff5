/**
 * Stand-in for the Didomi consent SDK's consent-changed event (not served by the registry here).
 */
package io.didomi.sdk.events;

public class ConsentChangedEvent {
}
