package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.seArrowRef;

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
        AdLogger.log(owner.logTag, owner.adId + " onAdReady");
        // Payload has no code part and starts with "_requestTime_".
        owner.markReady(owner.adId);
        seArrowRef.searchRaise("A_OneWayAd_FullScreenAd_OnAdReceived",
                "_requestTime_" + owner.requestTime);
    }

    @Override
    public void onAdShow(String placementId) {
        AdLogger.log(owner.logTag, owner.adId + " onAdShow");
        seArrowRef.searchRaise("A_OneWayAd_FullScreenAd_onInterstitialAdShow",
                null);
        owner.onShown();
    }

    @Override
    public void onAdClick(String placementId) {
        AdLogger.log(owner.logTag, owner.adId + " onAdClick");
        seArrowRef.searchRaise("A_OneWayAd_FullScreenAd_onAdClicked",
                null);
        owner.onClicked();
    }

    @Override
    public void onAdClose(String placementId, OnewayAdCloseType type) {
        AdLogger.log(owner.logTag, owner.adId + " OnAdClose: " + placementId + ", type: " + type);
        seArrowRef.searchRaise("A_OneWayAd_FullScreenAd_onClosed",
                null);
        // handleClose() runs before clearAd(), so close handling can still reach the ad.
        owner.handleClose();
        owner.clearAd();
    }

    @Override
    public void onAdFinish(String placementId, OnewayAdCloseType type, String message) {
        AdLogger.log(owner.logTag, owner.adId + " onAdFinish: " + placementId + ", type: " + type);

        // Unlike the other callbacks, the owner is notified before the event is sent.
        owner.onFinished();

        seArrowRef.searchRaise("A_OneWayAd_FullScreenAd_onAdFinish",
                null);
    }

    @Override
    public void onSdkError(OnewaySdkError sdkError, String placementId) {
        AdLogger.log(owner.logTag, owner.adId + " " + sdkError + ":" + placementId);
        // The SDK reports an enum rather than a numeric code, so 0 is always passed.
        owner.reportError(owner.adId, 0);
        // A null placementId gives "null_requestTime_...".
        seArrowRef.searchRaise("A_OneWayAd_FullScreenAd_onError", placementId + "_requestTime_" + owner.requestTime);
    }
}
