/*
 * Maps TopOn rewarded-video callbacks onto the TopOnBannerAdapter's mark and report methods and
 * tracks each step, adding requestTime to both load outcomes. A load success marks the slot
 * loaded, and a load failure reports the SDK code converted to an int. A play failure calls the
 * low-memory handler and then handleShowFailure(true). A close marks the ad closed through its own
 * callback, separate from play end. onReward only logs.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.AdTracker;
import dorvaTor.robustApplItem.infDisp.LowMemoryHandler;

class TopOnRewardVideoListener implements ATRewardVideoListener {

    /**
     * The adapter is read for codeId, tag and requestTime and updated through its mark, report and
     * failure methods.
     */
    final TopOnBannerAdapter outer;

    TopOnRewardVideoListener(TopOnBannerAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        outer.markLoaded(outer.codeId);
        AdLogger.logInfo(outer.tag, outer.codeId + " video onVideoLoadSuccess:" + Thread.currentThread());
        AdTracker.track("A_TopOnAd_VideoAd_onAdLoad", "_requestTime_" + outer.requestTime);
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        // The SDK gives the code as a string, so it is parsed to int here. For example, "4001"
        // becomes 4001, but a code that is not a decimal integer throws NumberFormatException, and
        // then the log and tracking below do not run.
        outer.reportLoadError(outer.codeId, Integer.parseInt(adError.getCode()));
        AdLogger.logInfo(outer.tag, outer.codeId + " video onVideoLoadFail errorMsg:" + adError.getDesc()
                + "Platform error:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());
        // Tracking carries the error description rather than the code, followed by "_requestTime_"
        // and the request time.
        AdTracker.track("A_TopOnAd_VideoAd_onAdFailedToLoad", adError.getDesc() + "_requestTime_" + outer.requestTime);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        outer.markShown();
        AdLogger.logInfo(outer.tag, outer.codeId + " video onAdShow");
        AdTracker.track("A_TopOnAd_VideoAd_onAdOpened", null);
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        AdLogger.logInfo(outer.tag, outer.codeId + " video onRewardedVideoAdPlayEnd, atAdInfo:" + atAdInfo.printInfo());
        AdTracker.track("A_TopOnAd_FullScreenAd_onVideoAdPlayEnd", null);
        // markPlayEnd is called only here, separate from the markClosed call in
        // onRewardedVideoAdClosed.
        outer.markPlayEnd();
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        AdLogger.logInfo(outer.tag, outer.codeId + " video onRewardedVideoAdPlayFailed=" + adError.getDesc()
                + "Platform error:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());
        AdTracker.track("A_TopOnAd_VideoAd_onAdShowFail", adError.getDesc());
        // The low-memory handler runs before handleShowFailure, the same order used for a Sigmob
        // video play error.
        LowMemoryHandler.onLowMemory("OnShowVideoFailByLowMemorry");
        outer.handleShowFailure(true);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        AdLogger.logInfo(outer.tag, outer.codeId + " video onVideoComplete " + atAdInfo.printInfo());
        // Closing marks the ad closed regardless of whether play end was reached.
        outer.markClosed();
        AdTracker.track("A_TopOnAd_VideoAd_onVideoClosed", null);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        AdLogger.logInfo(outer.tag, outer.codeId + " video onRewardedVideoAdPlayClicked" + atAdInfo.printInfo());
        outer.markClicked();
        AdTracker.track("A_topOnAd_VideoAd_onRewardedVideoAdPlayClicked", null);
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        AdLogger.logDebug(outer.tag, "onReward:" + atAdInfo.printInfo());
    }
}
