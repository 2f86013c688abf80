package com.mintegral.msdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral SDK's entry object (no ad network is reached): builds the
 * configuration from the app id and key, and init() takes it, writing it to the log (tag
 * "MIntegralSDK").
 */
public class MIntegralSDK {
    private static final String TAG = "MIntegralSDK";
    private Map<String, String> configuration;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> map, Context context) {
        configuration = map;
        Log.i(TAG, "init " + configuration);
    }
}
