package com.sigmob.windad;

/**
 * Stand-in for the Sigmob SDK's error kinds, each with its code.
 */
public enum WindAdError {
    ERROR_PLACEMENT_EMPTY(600100),
    ERROR_AD_NOT_READY(600101);

    private final int errorCode;

    WindAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
