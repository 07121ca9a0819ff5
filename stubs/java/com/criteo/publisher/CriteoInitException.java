/** Stand-in for the Criteo Publisher SDK (not served by the registry here): thrown when the SDK cannot be set up. */
package com.criteo.publisher;

public class CriteoInitException extends Exception {

    public CriteoInitException(String message) {
        super(message);
    }
}
