package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for the TopOn SDK's entry point: init records the app it was started for. The ad
 * objects of this stand-in need nothing from it.
 */
public class ATSDK {
    private static String appId;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }
}
