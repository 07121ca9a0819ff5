/** Stand-in for the Didomi consent SDK (not served by the registry here): thrown when the SDK is not ready. */
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {

    public DidomiNotReadyException(String message) {
        super(message);
    }
}
