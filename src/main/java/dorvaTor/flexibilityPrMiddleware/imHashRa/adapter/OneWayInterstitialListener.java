/*
 * Forwards OneWay interstitial SDK callbacks to a OneWayAdapter. Each callback logs with the
 * adapter's tag and code id, sends a tracking event, and calls the matching notify method on the
 * adapter. Ready and error events also carry the adapter's fullscreenRequestTime, and a close
 * clears the adapter's fullscreen ad after notifying.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

class OneWayInterstitialListener implements OWInterstitialAdListener {

    final OneWayAdapter owner;

    OneWayInterstitialListener(OneWayAdapter owner) {
        this.owner = owner;
    }


    @Override
    public void onAdReady() {
        AdLogger.log(owner.logTag, owner.codeId + " onAdReady");
        // Readiness counts as a successful fullscreen load for the adapter.
        owner.notifyFullScreenLoaded(owner.codeId);
        EventTracker.track("A_OneWayAd_FullScreenAd_OnAdReceived",
                "_requestTime_" + owner.fullscreenRequestTime);
    }

    @Override
    public void onAdShow(String placementId) {
        AdLogger.log(owner.logTag, owner.codeId + " onAdShow");
        EventTracker.track("A_OneWayAd_FullScreenAd_onInterstitialAdShow",
                null);
        // Notified after the event is tracked, unlike onAdReady, which notifies first.
        owner.notifyAdShown();
    }

    @Override
    public void onAdClick(String placementId) {
        AdLogger.log(owner.logTag, owner.codeId + " onAdClick");
        EventTracker.track("A_OneWayAd_FullScreenAd_onAdClicked",
                null);
        owner.notifyAdClicked();
    }

    @Override
    public void onAdClose(String placementId, OnewayAdCloseType type) {
        AdLogger.log(owner.logTag, owner.codeId + " OnAdClose: " + placementId + ", type: " + type);
        EventTracker.track("A_OneWayAd_FullScreenAd_onClosed",
                null);
        // notifyFullscreenClosed() runs before clearFullscreenAd(), so close handling can still reach the ad.
        owner.notifyFullscreenClosed();
        owner.clearFullscreenAd();
    }

    @Override
    public void onAdFinish(String placementId, OnewayAdCloseType type, String message) {
        AdLogger.log(owner.logTag, owner.codeId + " onAdFinish: " + placementId + ", type: " + type);

        // Reports video completion separately from closing; whether it fires before onAdClose
        // depends on the SDK's call order.
        owner.notifyVideoCompleted();

        EventTracker.track("A_OneWayAd_FullScreenAd_onAdFinish",
                null);
    }

    @Override
    public void onSdkError(OnewaySdkError sdkError, String placementId) {
        AdLogger.log(owner.logTag, owner.codeId + " " + sdkError + ":" + placementId);
        // The SDK error is an enum, not a number, so the failure is reported with code 0 and the
        // error itself goes only to the log.
        owner.notifyFullScreenFailed(owner.codeId, 0);
        EventTracker.track("A_OneWayAd_FullScreenAd_onError", placementId + "_requestTime_" + owner.fullscreenRequestTime);
    }
}
