package dorvaTor.flexibilityPrMiddleware.core.util;

import android.app.Activity;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdLifecycle;
import dorvaTor.flexibilityPrMiddleware.imHashRa.adapter.AdPlatform;

/**
 * Tells whether any ad slot has a fullscreen or video ad ready to show.
 */
public class AdStateChecker {
    public static boolean isAdReady(Activity activity) {
        for (AdPlatform platform : AdLifecycle.getPlatforms()) {
            if (platform.isFullscreenReady() || platform.isVideoReady()) {
                return true;
            }
        }
        return false;
    }
}
