package dorvaTor.flexibilityPrMiddleware.imHashRa;

import android.text.TextUtils;

import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.AdPlatformIds;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.robustApplItem.infDisp.AdConfig;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * The ad settings as the adapters read them: each network's ids, filled from the settings file
 * (key "network.field", e.g. "mintegral.appId"; otherKeys is a comma list), and its flags.
 */
public class AdSettings {
    private static final String TAG = "AdSettings";
    public static AdPlatformIds mintegralIds = readIds("mintegral");
    public static AdPlatformIds eunionIds = readIds("eunion");
    public static AdPlatformIds onewayIds = readIds("oneway");
    public static AdPlatformIds toponIds = readIds("topon");
    public static AdPlatformIds pangolinIds = readIds("pangolin");
    public static AdPlatformIds ksIds = readIds("ks");
    public static AdPlatformIds sigmobIds = readIds("sigmob");
    /** A fullscreen ad has been shown. */
    public static boolean fullscreenShown;
    /** A reward video has been shown. */
    public static boolean videoShown;

    private static AdPlatformIds readIds(String network) {
        AdPlatformIds ids = new AdPlatformIds();
        try {
            for (Field field : AdPlatformIds.class.getFields()) {
                if (field.getType() == String.class) {
                    field.set(ids, AdConfig.getString(network + "." + field.getName()));
                }
            }
        } catch (IllegalAccessException e) {
            AdLogger.error(TAG, network + " ids: " + e);
        }
        String[] others = AdConfig.getString(network + ".otherKeys").split(",");
        for (int i = 0; i < others.length && i < ids.otherKeys.length; i++) {
            ids.otherKeys[i] = others[i].trim();
        }
        return ids;
    }

    /**
     * "true" under key, or, when key is not set, under fallbackKey.
     */
    public static boolean isFlagEnabled(String key, String fallbackKey) {
        String value = AdConfig.getString(key);
        if (TextUtils.isEmpty(value)) {
            value = AdConfig.getString(fallbackKey);
        }
        return "true".equals(value);
    }

    /**
     * Ads may show from the time set as "ad_open_time" (yyyy-MM-dd HH:mm) on; with none set,
     * always.
     */
    public static boolean isAllowedAdTime() {
        String openTime = AdConfig.getString("ad_open_time");
        if (TextUtils.isEmpty(openTime)) {
            return true;
        }
        try {
            return System.currentTimeMillis() >= new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(openTime).getTime();
        } catch (ParseException e) {
            AdLogger.error(TAG, "ad_open_time: " + e);
            return false;
        }
    }
}
