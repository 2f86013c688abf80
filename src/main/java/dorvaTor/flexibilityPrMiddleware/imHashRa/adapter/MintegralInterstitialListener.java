/*
 * Handles Mintegral interstitial video callbacks for a MintegralPlatform. It tells the platform
 * about load results, show, click, completion and close, and tracks each event. Only
 * onVideoLoadSuccess reports a load as ready. Closing an ad notifies the platform and then clears
 * its full-screen ad.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * Mintegral 全屏插屏交互监听器
 */
class MintegralInterstitialListener implements InterstitialVideoListener {

    /**
     * Owning platform: supplies codeId, tag and fullscreenRequestTime, and receives every notify
     * call.
     */
    final MintegralPlatform adapter;

    MintegralInterstitialListener(MintegralPlatform adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadSuccess(String placementId, String unitId) {
        AdLogger.info(adapter.tag, adapter.codeId + " fullscreen onLoadSuccess:" + Thread.currentThread());
        // This first load stage is only tracked; the platform is not notified until
        // onVideoLoadSuccess.
        EventTracker.track("A_MintegralAd_FullscreenAd_readyDowanLoad", "");
    }

    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
        adapter.notifyFullScreenLoaded(adapter.codeId);
        AdLogger.info(adapter.tag, adapter.codeId + "  recivie fullscreen ad  ");
        EventTracker.track("A_MintegralAd_FullScreenAd_OnAdReceived", "_requestTime_" + adapter.fullscreenRequestTime);
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        // The SDK gives only a message, so the load failure is reported with code 0.
        adapter.notifyFullScreenFailed(adapter.codeId, 0);
        EventTracker.track("A_MintegralAd_FullScreenAd_onError",
                errorMsg + "_requestTime_" + adapter.fullscreenRequestTime);
        AdLogger.info(adapter.tag, adapter.codeId + " fullscreen onVideoLoadFail errorMsg:" + errorMsg);
    }

    @Override
    public void onShowFail(String errorMsg) {
        AdLogger.info(adapter.tag, adapter.codeId + " fullscreen onShowFail=" + errorMsg);
        EventTracker.track("A_MintegralAd_FullscreenAd_onAdShowFail", errorMsg);
        // A failed show is tracked and then handed to notifyShowFailed. No failure goes through
        // notifyFullScreenFailed here.
        adapter.notifyShowFailed();
    }

    @Override
    public void onAdShow() {
        AdLogger.info(adapter.tag, adapter.codeId + " fullscreen onAdShow");
        EventTracker.track("A_MintegralAde_FullScreenAd_adDisplayed", null);
        adapter.notifyAdShown();
        // The global fullscreenShown flag in AdSettings is set after the platform has been
        // notified of the show.
        AdSettings.fullscreenShown = true;
    }

    @Override
    public void onAdClose(boolean isCompleteView) {
        AdLogger.info(adapter.tag, adapter.codeId + " fullscreen onAdClose rewardinfo :isCompleteView：" + isCompleteView);
        EventTracker.track("A_MintegralAd_FullScreenAd_onClosed", null);
        // notifyFullscreenClosed runs before clearFullscreenAd. Keep that order if the close
        // handler reads full-screen state.
        adapter.notifyFullscreenClosed();
        adapter.clearFullscreenAd();
    }

    @Override
    public void onVideoAdClicked(String placementId, String unitId) {
        AdLogger.info(adapter.tag, adapter.codeId + " fullscreen onVideoAdClicked");
        EventTracker.track("A_MintegralAd_FullScreenAd_onAdClicked", null);
        adapter.notifyAdClicked();
    }

    @Override
    public void onVideoComplete(String placementId, String unitId) {
        AdLogger.info(adapter.tag, adapter.codeId + " fullscreen onVideoComplete " + unitId);
        EventTracker.track("A_MintegralAd_FullScreenAd_onVideoComplete", null);
        adapter.notifyVideoCompleted();
    }

    @Override
    public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {
        // The reward outcome of the close is only logged; the close itself is handled in
        // onAdClose.
        AdLogger.debug(adapter.tag, "is Complete:" + isComplete + ",rewardAlertStatus:"  + rewardAlertStatus);
    }

    @Override
    public void onEndcardShow(String placementId, String unitId) {
        AdLogger.info(adapter.tag, adapter.codeId + " fullscreen onEndcardShow " + unitId);
        // The end card is tracked but is not passed to the platform.
        EventTracker.track("A_MintegralAd_FullScreenAd_onEndcardShow", null);
    }

}
