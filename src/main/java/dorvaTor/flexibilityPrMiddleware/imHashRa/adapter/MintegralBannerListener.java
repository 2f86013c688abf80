/*
 * Handles Mintegral banner callbacks for a MintegralPlatform. Load results are reported to the
 * platform, and failures trigger bounded retries. On a successful load, the banner is shown
 * straight away when global state allows it. The remaining callbacks only log and track.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.mintegral.msdk.out.BannerAdListener;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdState;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * Mintegral 横幅广告监听器
 */
class MintegralBannerListener implements BannerAdListener {

    /**
     * Owning platform: supplies codeId, tag and the request time, and holds the bannerLoadReady
     * and retry-count state.
     */
    final MintegralPlatform adapter;

    MintegralBannerListener(MintegralPlatform adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        // The SDK gives only a message, so the failure is reported with code 0.
        adapter.notifyBannerFailed(adapter.codeId, 0);
        EventTracker.track("A_MintegralAd_BannerAd_onLoadFailed",
                errorMsg + "_requestTime_" + adapter.bannerRequestTime);
        AdLogger.debug(adapter.tag, adapter.codeId + " onBannerFailed  adError== " + errorMsg);
        // Retries continue while bannerFailCount is at most maxBannerFailCount. For example, with
        // a maximum of 2, counts 0, 1 and 2 each retry, and the fourth failure (count 3) stops.
        // The count is never reset here.
        if (adapter.bannerFailCount > adapter.maxBannerFailCount) {
            AdLogger.debug("测试", adapter.codeId + "banenr 超过最大失败次数了");
            return;
        }
        adapter.bannerLoadReady = false;
        adapter.retryLoadBanner();
        // The count goes up after retryLoadBanner is called, so the limit check on the next
        // failure sees the new value.
        adapter.bannerFailCount++;
    }

    @Override
    public void onLoadSuccessed() {
        AdLogger.info(adapter.tag, adapter.codeId + " on load successed");
        adapter.notifyBannerLoaded(adapter.codeId);
        EventTracker.track("A_MintegralAd_BannerAd_onLoadSuccessed", "_requestTime_" + adapter.bannerRequestTime);
        // bannerLoadReady is set even when the banner is not shown now, so a later show can use
        // this load.
        adapter.bannerLoadReady = true;
        // AdState is shared static state. Setting bannerShown before showBannerAd means later
        // loads skip this auto-show while the flag stays set.
        if (AdState.bannerEnabled && !AdState.bannerShown
                && AdSettings.isAllowedAdTime()) {
            AdLogger.debug(adapter.tag, adapter.codeId + " onBannerLoaded ");
            AdState.bannerShown = true;
            adapter.showBannerAd();
        }
    }

    @Override
    public void onClick() {
        AdLogger.info(adapter.tag, adapter.codeId + " onAdClick");
        EventTracker.track("A_MintegralAd_BannerAd_onClick", null);
    }

    @Override
    public void onLeaveApp() {
        AdLogger.info(adapter.tag, adapter.codeId + " leave app");
        EventTracker.track("A_MintegralAd_BannerAd_onLeaveApp", null);
    }

    @Override
    public void showFullScreen() {
        AdLogger.info(adapter.tag, adapter.codeId + " showFullScreen");
        EventTracker.track("A_MintegralAd_BannerAd_showFullScreen", null);
    }

    @Override
    public void closeFullScreen() {
        AdLogger.info(adapter.tag, adapter.codeId + " closeFullScreen");
        EventTracker.track("A_MintegralAd_BannerAd_closeFullScreen", null);
    }

    @Override
    public void onCloseBanner() {
        AdLogger.debug(adapter.tag, adapter.codeId + "onCloseBanner");
        EventTracker.track("A_MintegralAd_BannerAd_onCloseBanner", null);
    }

    @Override
    public void onLogImpression() {
        AdLogger.info(adapter.tag, adapter.codeId + " onLogImpression");
        EventTracker.track("A_MintegralAd_BannerAd_onLogImpression", null);
    }

}
