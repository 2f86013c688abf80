/*
 * Feeds AnyThink interstitial events into the adapter's full-screen flow. Load success and failure
 * go to notifyFullScreenLoaded and notifyFullScreenFailed with the adapter's codeId. Show, click,
 * video end and video error map to the shown, clicked, completed and show-failed notices. Close
 * clears the stored ad and then reports closure, while video start is only logged and tracked.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

//TopOn 视频监听
class TopOnFullscreenListener implements ATInterstitialListener {
    /**
     * Forwards TopOn interstitial callbacks to the given TopOnBannerAdapter and reports each one
     * through EventTracker.
     */
    final TopOnBannerAdapter topOnBannerAdapter;

    TopOnFullscreenListener(TopOnBannerAdapter topOnBannerAdapter) {
        this.topOnBannerAdapter = topOnBannerAdapter;
    }

    @Override
    public void onInterstitialAdLoaded() {
        // The adapter hears of the load first; logging and the tracked request time follow.
        topOnBannerAdapter.notifyFullScreenLoaded(topOnBannerAdapter.codeId);
        AdLogger.info(topOnBannerAdapter.tag, topOnBannerAdapter.codeId + " fullscreen onVideoLoadSuccess:" + Thread.currentThread());
        // The event detail is only the request time: "_requestTime_" followed by
        // fullscreenRequestTime.
        EventTracker.track("A_TopOnAd_FullScreenAd_OnAdReceived", "_requestTime_" + topOnBannerAdapter.fullscreenRequestTime);
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        // The SDK's string error code is parsed as an int, so "4001" becomes 4001; a non-numeric
        // code throws NumberFormatException before the failure is notified or tracked.
        topOnBannerAdapter.notifyFullScreenFailed(topOnBannerAdapter.codeId, Integer.parseInt(adError.getCode()));
        // Detail joins the error description with the request time, so one failed load reads as
        // the description, then "_requestTime_", then the time.
        EventTracker.track("A_TopOnAd_FullScreenAd_onError", adError.getDesc() + "_requestTime_" + topOnBannerAdapter.fullscreenRequestTime);
        AdLogger.info(topOnBannerAdapter.tag, topOnBannerAdapter.codeId + " fullscreen onVideoLoadFail errorMsg:" + adError.getDesc() + "Platform error:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        AdLogger.info(topOnBannerAdapter.tag, topOnBannerAdapter.codeId + " fullscreen onVideoAdClicked");
        EventTracker.track("A_TopOnAd_FullScreenAd_onAdClicked", null);
        topOnBannerAdapter.notifyAdClicked();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        AdLogger.info(topOnBannerAdapter.tag, topOnBannerAdapter.codeId + " onFullscreenAdStart:" + atAdInfo.printInfo());
        EventTracker.track("A_TopOnAd_FullScreenAd_onInterstitialAdShow", null);
        topOnBannerAdapter.notifyAdShown();

    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        AdLogger.info(topOnBannerAdapter.tag, topOnBannerAdapter.codeId + " fullscreen onAdClose rewardinfo :" + "atAdInfo：" + atAdInfo.printInfo());
        EventTracker.track("A_TopOnAd_FullScreenAd_onClosed", null);
        // Clearing comes before the close notice here, the reverse of the KS listener, so code
        // reacting to closure finds no stored ad.
        topOnBannerAdapter.clearFullscreenAd();
        topOnBannerAdapter.notifyFullscreenClosed();

    }
    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        AdLogger.info(topOnBannerAdapter.tag, topOnBannerAdapter.codeId +  " fullscreen onInterstitialAdVideoStart ");
        EventTracker.track("A_TopOnAd_FullScreenAd_onInterstitialAdVideoStart", null);
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        AdLogger.info(topOnBannerAdapter.tag, topOnBannerAdapter.codeId +  " fullscreen onInterstitialAdVideoEnd ");
        EventTracker.track("A_TopOnAd_FullScreenAd_onInterstitialAdVideoEnd", null);
        // Video end counts as completion; video start has no adapter notice.
        topOnBannerAdapter.notifyVideoCompleted();
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        AdLogger.info(topOnBannerAdapter.tag, topOnBannerAdapter.codeId +  " fullscreen onInterstitialAdVideoError=" + adError.getDesc()  + "Platform error:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());
        // This event carries only the description, without a request time.
        EventTracker.track("A_TopOnAd_FullscreenAd_onAdShowFail", adError.getDesc());
        topOnBannerAdapter.notifyShowFailed();
    }
}
