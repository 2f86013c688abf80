/*
 * Relays rewarded-video SDK events to the UnionAdProvider it was built with. Each log line and
 * tracking event reads that provider's codeId and requestTime, and each state change calls one of
 * its mark, report or failure methods. The slot counts as ready when the video is cached, not when
 * the ad loads. It counts as shown on exposure, not on the show event. An error first reports a
 * load failure and then takes the show-failure path.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.AdTracker;

/**
 * One callback set covers loading, showing and closing of the slot named by outer.codeId.
 */
class EUnionRewardVideoListener implements RewardVideoADListener {

    /**
     * The provider's codeId and requestTime are read inside each callback, so logs and tracking
     * use the values the provider holds when the event arrives, not when this listener was built.
     */
    final UnionAdProvider outer;

    EUnionRewardVideoListener(UnionAdProvider outer) {
        this.outer = outer;
    }

    @Override
    public void onADLoad() {
        // This callback only logs; the slot is not marked loaded until onVideoCached.
        AdLogger.logDebug(UnionAdProvider.TAG, outer.codeId + " RewardVideoADListener--onADLoad");
    }

    @Override
    public void onVideoCached() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.codeId + " RewardVideoADListener--onVideoCached");
        // Loaded is marked here rather than in onADLoad, so the provider treats the slot as ready
        // only after caching finishes.
        outer.markLoaded(outer.codeId);
        AdTracker.track("A_EUnionAd_VideoAd_onAdLoaded", "_requestTime_" + outer.requestTime);
    }

    @Override
    public void onADShow() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.codeId + " RewardVideoADListener--onAdShow");
        AdTracker.track("A_EUnionAd_VideoAd_onAdOpened", null);
    }

    @Override
    public void onADExpose() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.codeId + " RewardVideoADListener--onADExpose");
        // The shown state is set on exposure; onADShow above only logs and tracks.
        outer.markShown();
    }

    @Override
    public void onReward() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.codeId + " RewardVideoADListener--onReward");
    }

    @Override
    public void onADClick() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.codeId + " RewardVideoADListener--onAdVideoBarClick  postion==");
        AdTracker.track("A_EUnionAd_VideoAd_onVideoClicked", null);
        outer.markClicked();
    }

    @Override
    public void onVideoComplete() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.codeId + " RewardAdInteractionListener--onVideoComplete postion==");
        AdTracker.track("A_EUnionAd_VideoAd_onVideoCompleted", null);
        outer.markPlayEnd();
    }

    @Override
    public void onADClose() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.codeId + " RewardAdInteractionListener--onAdClose");
        outer.onVideoClosed();
    }

    @Override
    public void onError(AdError adError) {
        // This is the only error callback, so each error runs both paths in order: reportLoadError
        // with the SDK code, then handleShowFailure with false.
        outer.reportLoadError(outer.codeId, adError.getErrorCode());
        outer.handleShowFailure(false);
        AdLogger.logDebug(UnionAdProvider.TAG, outer.codeId + " Video----onError  code==" + adError.getErrorCode() + "  adError==" + adError.getErrorMsg());
        AdTracker.track("A_EUnionAd_VideoAd_onAdUnavailable", adError.getErrorCode() + "_requestTime_" + outer.requestTime);
    }
}
