/*
 * Forwards Mintegral reward video callbacks to a MintegralPlatform and records each one in the log
 * and as a tracked event. A finished video load marks the slot loaded. A failed load reports error
 * code 0. A show marks the ad shown and sets the shared AdSettings.videoShown flag. Clicks,
 * completion and close map to markClicked, markPlayEnd and markClosed, and a show failure goes to
 * handleShowFailure. The adapter's codeId, tag and requestTime are read when each callback
 * arrives, so they hold whatever the adapter has at that moment.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.mintegral.msdk.out.RewardVideoListener;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * Reward video callbacks for MintegralPlatform. The adapter is told loaded only on
 * onVideoLoadSuccess, not on onLoadSuccess.
 */
class MintegralVideoListener implements RewardVideoListener {
    final MintegralPlatform adapter;

    MintegralVideoListener(MintegralPlatform adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadSuccess(String placementId, String adSourceType) {
        // Logs the calling thread so the log shows which thread the SDK delivers this callback on.
        AdLogger.error(this.adapter.tag, this.adapter.codeId + " video onLoadSuccess:" + Thread.currentThread());
        EventTracker.track("A_MintegralAd_VideoAd_readyDowanLoad", "");
    }

    @Override
    public void onVideoLoadSuccess(String placementId, String adSourceType) {
        this.adapter.markLoaded(this.adapter.codeId);
        AdLogger.error(this.adapter.tag, this.adapter.codeId + " video recivie ad");
        EventTracker.track("A_MintegralAd_VideoAd_onAdLoad", "_requestTime_" + this.adapter.requestTime);
    }

    @Override
    public void onVideoLoadFail(String s) {
        // The SDK gives only a message here, so the reported error code is fixed at 0; the message
        // itself goes only to the log and the tracked event.
        this.adapter.reportLoadError(this.adapter.codeId, 0);
        AdLogger.error(this.adapter.tag, this.adapter.codeId + " video onVideoLoadFail errorMsg:" + s);
        EventTracker.track("A_MintegralAd_VideoAd_onAdFailedToLoad", s + "_requestTime_" + this.adapter.requestTime);
    }

    /**
     * A show failure ends the show through handleShowFailure(true) and also records a separate tracked
     * event.
     */
    @Override
    public void onShowFail(String errorMsg) {
        AdLogger.error(this.adapter.tag, this.adapter.codeId + " video onShowFail=" + errorMsg);
        EventTracker.track("A_MintegralAd_VideoAd_onAdShowFail", errorMsg);
        // This uses trackEvent with a null parameter, in addition to the track call above, so one
        // failure produces two tracked entries.
        EventTracker.trackEvent("OnShowVideoFailByLowMemorry", null);
        this.adapter.handleShowFailure(true);
    }

    @Override
    public void onAdShow() {
        this.adapter.markShown();
        AdLogger.error(this.adapter.tag, this.adapter.codeId + " video onAdShow");
        EventTracker.track("A_MintegralAd_VideoAd_onAdOpened", null);
        // Sets the shared AdSettings.videoShown once an ad is on screen; nothing in this listener
        // clears it.
        AdSettings.videoShown = true;
    }

    @Override
    public void onAdClose(boolean isCompleteView, String RewardName, float RewardAmout) {
        // The completion flag, reward name and reward amount are only logged; markClosed is called
        // whether or not the view was completed.
        AdLogger.error(this.adapter.tag, this.adapter.codeId + " video onAdClose rewardinfo :RewardName:" + RewardName + "RewardAmout:" + RewardAmout + " isCompleteView：" + isCompleteView);
        this.adapter.markClosed();
        EventTracker.track("A_MintegralAd_VideoAd_onVideoClosed", null);
    }

    @Override
    public void onVideoAdClicked(String placementId, String adSourceType) {
        AdLogger.error(this.adapter.tag, this.adapter.codeId + " video onVideoAdClicked");
        this.adapter.markClicked();
        EventTracker.track("A_MintegralAd_VideoAd_onAdLeftApplication", null);
    }

    @Override
    public void onVideoComplete(String placementId, String adSourceType) {
        AdLogger.error(this.adapter.tag, this.adapter.codeId + " video onVideoComplete " + adSourceType);
        EventTracker.track("A_MintegralAd_VideoAd_onVideoCompleted", null);
        this.adapter.markPlayEnd();
    }

    @Override
    public void onEndcardShow(String placementId, String adSourceType) {
        // Only logged and tracked; the adapter's state is not changed when the end card appears.
        AdLogger.error(this.adapter.tag, this.adapter.codeId + " video onEndcardShow " + adSourceType);
        EventTracker.track("A_MintegralAd_VideoAd_onEndcardShow", null);
    }
}
