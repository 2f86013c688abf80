/*
 * Handles rewarded-video load callbacks for a BannerAdManager. It stores the loaded ad object on
 * the manager and marks the slot loaded once caching completes. On error it clears the stored ad,
 * reports the code and passes the manager's loadCallback to notifyLoadFailed.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.AdTracker;

class PangolinRewardVideoListener implements TTAdNative.RewardVideoAdListener {

    final BannerAdManager outer;

    PangolinRewardVideoListener(BannerAdManager outer) {
        this.outer = outer;
    }

    @Override
    public void onError(int code, String message) {
        outer.reportLoadError(outer.codeId, code);
        // Clearing rewardVideoAd leaves the manager with no ad after a failed load, even one
        // stored by an earlier onRewardVideoAdLoad.
        outer.rewardVideoAd = null;
        AdLogger.logInfo(BannerAdManager.TAG, outer.codeId + " Video----onError  code==" + code + "message:" + message);

        AdTracker.track("A_Pangolin_VideoAd_onAdUnavailable",
                code + "_requestTime_" + outer.requestTime);


        outer.notifyLoadFailed(outer.loadCallback);
    }

    @Override
    public void onRewardVideoCached() {
        outer.markLoaded(outer.codeId);
        AdLogger.logInfo(BannerAdManager.TAG, outer.codeId + " Video--onRewardVideoCached");

        AdTracker.track("A_Pangolin_VideoAd_onAdLoaded",
                "_requestTime_" + outer.requestTime);

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad object is stored on load, but the slot is marked loaded only later, in
        // onRewardVideoCached.
        outer.rewardVideoAd = ad;
        AdLogger.logInfo(BannerAdManager.TAG, outer.codeId + " addVideo--onRewardVideoAdLoad  ");
    }
}
