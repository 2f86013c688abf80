package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.AdTracker;

/**
 * Handles load results only: error, ad object delivered, and media cached.
 */
class PangolinRewardVideoListener implements TTAdNative.RewardVideoAdListener {

    final LogTag outer;

    PangolinRewardVideoListener(LogTag outer) {
        this.outer = outer;
    }

    @Override
    public void onError(int code, String message) {
        outer.reportLoadError(outer.slotKey, code);
        // Dropping the stored ad means a failed load never leaves an earlier ad object in place.
        outer.rewardVideoAd = null;
        AdLogger.logInfo(LogTag.TAG, outer.slotKey + " Video----onError  code==" + code + "message:" + message);

        AdTracker.track("A_Pangolin_VideoAd_onAdUnavailable",
                code + "_requestTime_" + outer.requestTime);


        outer.notifyLoadFailed(outer.loadCallback);
    }

    @Override
    public void onRewardVideoCached() {
        outer.markLoaded(outer.slotKey);
        AdLogger.logInfo(LogTag.TAG, outer.slotKey + " Video--onRewardVideoCached");

        AdTracker.track("A_Pangolin_VideoAd_onAdLoaded",
                "_requestTime_" + outer.requestTime);

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad object is stored here, but the slot counts as loaded only once
        // onRewardVideoCached fires.
        outer.rewardVideoAd = ad;
        AdLogger.logInfo(LogTag.TAG, outer.slotKey + " addVideo--onRewardVideoAdLoad  ");
    }
}
