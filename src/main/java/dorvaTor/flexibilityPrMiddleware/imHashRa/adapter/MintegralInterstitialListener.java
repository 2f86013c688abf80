package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

import dorvaTor.flexibilityPrMiddleware.imHashRa.implSubroutine;
import dorvaTor.flexibilityPrMiddleware.support.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * Mintegral 全屏插屏交互监听器
 */
class MintegralInterstitialListener implements InterstitialVideoListener {

    final MintegralAdapter adapter;

    MintegralInterstitialListener(MintegralAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadSuccess(String placementId, String unitId) {
        // This fires before the video itself is ready. It is only tracked; loaded is reported
        // later from onVideoLoadSuccess.
        AdLogger.info(adapter.tag, adapter.adName + " fullscreen onLoadSuccess:" + Thread.currentThread());
        EventTracker.track("A_MintegralAd_FullscreenAd_readyDowanLoad", "");
    }

    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
        // This is the point where the full-screen ad is reported as loaded.
        adapter.notifyFullScreenLoaded(adapter.adName);
        AdLogger.info(adapter.tag, adapter.adName + "  recivie fullscreen ad  ");
        EventTracker.track("A_MintegralAd_FullScreenAd_OnAdReceived", "_requestTime_" + adapter.fullScreenRequestTime);
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        // No numeric code is available, so 0 is passed. The message goes into the event value
        // instead.
        adapter.notifyFullScreenFailed(adapter.adName, 0);
        EventTracker.track("A_MintegralAd_FullScreenAd_onError",
                errorMsg + "_requestTime_" + adapter.fullScreenRequestTime);
        AdLogger.info(adapter.tag, adapter.adName + " fullscreen onVideoLoadFail errorMsg:" + errorMsg);
    }

    @Override
    public void onShowFail(String errorMsg) {
        AdLogger.info(adapter.tag, adapter.adName + " fullscreen onShowFail=" + errorMsg);
        EventTracker.track("A_MintegralAd_FullscreenAd_onAdShowFail", errorMsg);
        // A failed show is tracked and then handed to cleanupFullScreen. No failure goes through
        // notifyFullScreenFailed here.
        adapter.cleanupFullScreen();
    }

    @Override
    public void onAdShow() {
        AdLogger.info(adapter.tag, adapter.adName + " fullscreen onAdShow");
        EventTracker.track("A_MintegralAde_FullScreenAd_adDisplayed", null);
        adapter.onFullScreenShown();
        // Set only after the adapter has handled the show.
        implSubroutine.flagD = true;
    }

    @Override
    public void onAdClose(boolean isCompleteView) {
        AdLogger.info(adapter.tag, adapter.adName + " fullscreen onAdClose rewardinfo :isCompleteView：" + isCompleteView);
        EventTracker.track("A_MintegralAd_FullScreenAd_onClosed", null);
        // onFullScreenClosed runs before resetFullScreenState. Keep that order if the close
        // handler reads full-screen state.
        adapter.onFullScreenClosed();
        adapter.resetFullScreenState();
    }

    @Override
    public void onVideoAdClicked(String placementId, String unitId) {
        AdLogger.info(adapter.tag, adapter.adName + " fullscreen onVideoAdClicked");
        EventTracker.track("A_MintegralAd_FullScreenAd_onAdClicked", null);
        adapter.onFullScreenClicked();
    }

    @Override
    public void onVideoComplete(String placementId, String unitId) {
        AdLogger.info(adapter.tag, adapter.adName + " fullscreen onVideoComplete " + unitId);
        EventTracker.track("A_MintegralAd_FullScreenAd_onVideoComplete", null);
        adapter.onVideoCompleted();
    }

    @Override
    public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {
        // The reward status is only logged, and nothing here grants a reward.
        AdLogger.debug(adapter.tag, "is Complete:" + isComplete + ",rewardAlertStatus:"  + rewardAlertStatus);
    }

    @Override
    public void onEndcardShow(String placementId, String unitId) {
        AdLogger.info(adapter.tag, adapter.adName + " fullscreen onEndcardShow " + unitId);
        EventTracker.track("A_MintegralAd_FullScreenAd_onEndcardShow", null);
    }

}
