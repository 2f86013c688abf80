package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.AdTracker;

/**
 * One callback set covers loading, showing and closing of the slot named by outer.slotKey.
 */
class EUnionRewardVideoListener implements RewardVideoADListener {

    final UnionAdProvider outer;

    EUnionRewardVideoListener(UnionAdProvider outer) {
        this.outer = outer;
    }

    @Override
    public void onADLoad() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.slotKey + " RewardVideoADListener--onADLoad");
    }

    @Override
    public void onVideoCached() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.slotKey + " RewardVideoADListener--onVideoCached");
        outer.markLoaded(outer.slotKey);
        AdTracker.track("A_EUnionAd_VideoAd_onAdLoaded", "_requestTime_" + outer.requestTime);
    }

    @Override
    public void onADShow() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.slotKey + " RewardVideoADListener--onAdShow");
        AdTracker.track("A_EUnionAd_VideoAd_onAdOpened", null);
    }

    @Override
    public void onADExpose() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.slotKey + " RewardVideoADListener--onADExpose");
        // The slot is marked shown on exposure, not in onADShow, which only tracks.
        outer.markShown();
    }

    @Override
    public void onReward() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.slotKey + " RewardVideoADListener--onReward");
    }

    @Override
    public void onADClick() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.slotKey + " RewardVideoADListener--onAdVideoBarClick  postion==");
        AdTracker.track("A_EUnionAd_VideoAd_onVideoClicked", null);
        outer.markClicked();
    }

    @Override
    public void onVideoComplete() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.slotKey + " RewardAdInteractionListener--onVideoComplete postion==");
        AdTracker.track("A_EUnionAd_VideoAd_onVideoCompleted", null);
        outer.markPlayEnd();
    }

    @Override
    public void onADClose() {
        AdLogger.logDebug(UnionAdProvider.TAG, outer.slotKey + " RewardAdInteractionListener--onAdClose");
        // Close goes through onVideoClosed rather than markClosed, unlike the other listeners.
        outer.onVideoClosed();
    }

    @Override
    public void onError(AdError adError) {
        // This one error callback counts as a load error and also as a show failure. It passes
        // false, while the play-failure paths elsewhere pass true and report low memory.
        outer.reportLoadError(outer.slotKey, adError.getErrorCode());
        outer.handleShowFailure(false);
        AdLogger.logDebug(UnionAdProvider.TAG, outer.slotKey + " Video----onError  code==" + adError.getErrorCode() + "  adError==" + adError.getErrorMsg());
        AdTracker.track("A_EUnionAd_VideoAd_onAdUnavailable", adError.getErrorCode() + "_requestTime_" + outer.requestTime);
    }
}
