/*
 * Forwards OneWay rewarded-ad events to a OneWayAdapter, marking load, show, click, play end and
 * close on it and sending a tracking event for each. The close and finish callbacks act only on
 * the types they test: COMPLETED, plus ERROR for close. Any other type is only logged. A close
 * with ERROR counts as a show failure with true and also calls the low-memory handler. An SDK
 * error is reported as a load error with code 0, followed by a show failure with false.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.AdTracker;
import dorvaTor.robustApplItem.infDisp.LowMemoryHandler;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

class OneWayRewardVideoListener implements OWRewardedAdListener {

    final OneWayAdapter outer;

    OneWayRewardVideoListener(OneWayAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onAdReady() {
        AdLogger.logDebug(outer.tag, outer.codeId + " onAdReady");
        outer.markLoaded(outer.codeId);

        AdTracker.track("A_OneWayAd_VideoAd_onAdLoad", "_requestTime_" + outer.requestTime);
    }

    @Override
    public void onAdShow(String s) {
        AdLogger.logDebug(outer.tag, outer.codeId + " onAdShow");
        outer.markShown();
        AdTracker.track("A_OneWayAd_VideoAd_onAdOpened", null);
    }

    @Override
    public void onAdClick(String s) {
        AdLogger.logDebug(outer.tag, outer.codeId + " onAdClick");
        outer.markClicked();

        AdTracker.track("A_OneWayAd_VideoAd_onRewardedVideoAdPlayClicked", null);

    }

    @Override
    public void onAdClose(String placementId, OnewayAdCloseType type) {
        AdLogger.logDebug(outer.tag, outer.codeId + " OnAdClose: " + placementId + ", type: " + type);
        // Only a COMPLETED close marks the ad closed; a type other than COMPLETED or ERROR changes
        // no adapter state.
        if (type == OnewayAdCloseType.COMPLETED) {
            outer.markClosed();
            AdTracker.track("A_OneWayAd_VideoAd_onVideoClosed", null);

        } else if (type == OnewayAdCloseType.ERROR) {
            outer.handleShowFailure(true);
            AdTracker.track("A_OneWayAd_VideoAd_onAdShowFail", null);
            LowMemoryHandler.onLowMemory("OnShowVideoFailByLowMemorry");

        }
    }

    @Override
    public void onAdFinish(String placementId, OnewayAdCloseType type, String id) {
        AdLogger.logDebug(outer.tag, outer.codeId + " onAdFinish: " + placementId + ", type: " + type);
        // Play end is marked only for a COMPLETED finish; other finish types are only logged.
        if (type == OnewayAdCloseType.COMPLETED) {
            AdTracker.track("A_OneWayAd_FullScreenAd_onVideoAdPlayEnd", null);

            outer.markPlayEnd();
        }
    }

    @Override
    public void onSdkError(OnewaySdkError error, String placementId) {
        AdLogger.logDebug(outer.tag, outer.codeId + " " + error + ":" + placementId);
        // 0 is passed as the error code; the error value itself appears only in the log line
        // above.
        outer.reportLoadError(outer.codeId, 0);
        AdTracker.track("A_OneWayAd_VideoAd_onAdFailedToLoad", placementId + "_requestTime_" + outer.requestTime);
        outer.handleShowFailure(false);
    }
}
