package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangolin SDK's entry point: init records the app it was started for, and
 * createAdNative gives the object that loads ads.
 */
public class TTAdSdk {
    private static String appId;

    public static void init(Context context, String appId) {
        TTAdSdk.appId = appId;
    }

    public static TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
