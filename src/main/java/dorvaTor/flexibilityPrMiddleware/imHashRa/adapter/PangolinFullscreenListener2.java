package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

//穿山甲广告监听
class PangolinFullscreenListener2 implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
    /**
     * Receives every notification. It also holds the fullScreenVideoAd reference that completion
     * clears.
     */
    final BannerAdManager logTag;
    PangolinFullscreenListener2(BannerAdManager rewardVideoLogTag){
        logTag = rewardVideoLogTag;
    }

    @Override
    public void onAdShow() {
        AdLogger.info(BannerAdManager.TAG, logTag.codeId +  " TTFullScreenVideoAd  onAdShow");
        EventTracker.track("A_Pangolin_FullScreenAd_adDisplayed", null);
        logTag.notifyAdShown();
    }

    @Override
    public void onAdVideoBarClick() {
        AdLogger.info(BannerAdManager.TAG, logTag.codeId +  " TTFullScreenVideoAd  onAdVideoBarClick ");
        EventTracker.track("A_Pangolin_FullScreenAd_onAdClicked", null);
        logTag.notifyAdClicked();
    }

    @Override
    public void onAdClose() {
        // Close only notifies. The ad reference is dropped in onVideoComplete instead.
        AdLogger.info(BannerAdManager.TAG, logTag.codeId +  " TTFullScreenVideoAd  onAdClose postion==");
        logTag.notifyFullscreenClosed();
    }

    @Override
    public void onVideoComplete() {
        AdLogger.info(BannerAdManager.TAG, logTag.codeId +  " TTFullScreenVideoAd  onVideoComplete");
        // The ad is cleared on completion, before close, and completion is reported after the
        // clearing.
        logTag.fullScreenVideoAd = null;
        logTag.notifyVideoCompleted();
    }

    /**
     * Skips are ignored: no event and no notification.
     */
    @Override
    public void onSkippedVideo() {

    }
}
