/*
 * Handles TopOn banner callbacks for a TopOnBannerAdapter. It reports load success and failure
 * with the request time, and clears bannerLoadReady once a banner is shown or closed. Clicks and
 * auto-refresh results are only logged and tracked.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * TopOn 横幅广告监听器
 */
class TopOnBannerListener implements ATBannerListener {

    /**
     * Owning adapter: supplies codeId, tag and bannerRequestTime, and holds bannerLoadReady.
     */
    final TopOnBannerAdapter adapter;

    TopOnBannerListener(TopOnBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBannerLoaded() {
        AdLogger.debug(adapter.tag, "mATBannerListener onBannerLoaded ");
        adapter.notifyBannerLoaded(adapter.codeId);
        EventTracker.track("A_ToponAd_BannerAd_OnAdReceived", "_requestTime_" + adapter.bannerRequestTime);
    }

    @Override
    public void onBannerFailed(AdError adError) {
        AdLogger.debug(adapter.tag, "onBannerFailed adError " + adError.getDesc()
                + "Platform:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());

        // The SDK error code arrives as a string. If it is not numeric, parseInt throws, and
        // neither notifyBannerFailed nor the tracking call runs.
        adapter.notifyBannerFailed(adapter.codeId, Integer.parseInt(adError.getCode()));
        EventTracker.track("A_TopOnAd_BannerAd_onBannerFailed",
                adError.getCode() + "_requestTime_" + adapter.bannerRequestTime);
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
        AdLogger.debug(adapter.tag, "ATBannerListener  onBannerClicked  ");
        EventTracker.track("A_TopOnAd_BannerAd_onBannerClicked", null);
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        // A banner that has been displayed no longer counts as a ready load.
        adapter.bannerLoadReady = false;
        AdLogger.debug(adapter.tag, "ATBannerListener onBannerShow ");
        EventTracker.track("A_TopOnAd_BannerAd_onBannerShow", null);
    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        AdLogger.debug(adapter.tag, "ATBannerListener onBannerShow ");
        EventTracker.track("A_TopOnAd_BannerAd_onBannerClose", null);
        // Closing also clears readiness, so the closed banner is not treated as still available.
        adapter.bannerLoadReady = false;
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
        // Auto-refresh results are not reported to the adapter, and they do not change
        // bannerLoadReady.
        AdLogger.debug(adapter.tag, "ATBannerListener onBannerAutoRefreshed " + atAdInfo.printInfo());
        EventTracker.track("A_TopOnAd_BannerAd_onBannerAutoRefreshed", null);
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        AdLogger.debug(adapter.tag, "ATBannerListener onBannerAutoRefreshFail " + adError.getDesc()
                + "Platform:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());
        EventTracker.track("A_TopOnAd_BannerAd_onBannerAutoRefreshFail", null);
    }

}
