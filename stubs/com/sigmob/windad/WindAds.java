package com.sigmob.windad;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the Sigmob SDK's start: ready when an app id is given.
 */
public class WindAds {
    public static boolean init(Context context, String appId, String appKey) {
        return !TextUtils.isEmpty(appId);
    }
}
