/** Stand-in for the PubMatic OpenWrap SDK (not served by the registry here): an ad error. The code number is this stand-in's own. */
package com.pubmatic.sdk.common;

import androidx.annotation.NonNull;

public class POBError {

    public static final int NO_ADS_AVAILABLE = 1002;

    private final int errorCode;
    private final String errorMessage;

    public POBError(int errorCode, @NonNull String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }
}
