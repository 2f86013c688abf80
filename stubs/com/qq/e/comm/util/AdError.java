package com.qq.e.comm.util;

/**
 * Stand-in for the com.qq.e SDK's error: a code and a message.
 */
public class AdError {
    /** No ad: the ad unit id is empty. */
    public static final int NO_AD = 100;
    /** The ad cannot be shown: not loaded, or the activity is finishing. */
    public static final int NOT_SHOWN = 101;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
