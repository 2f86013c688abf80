/*
 * Relays Pangolin full-screen video callbacks to a BannerAdManager: display and bar clicks are
 * logged, tracked and forwarded, close and completion are logged and forwarded without tracking,
 * and skips are ignored.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

//穿山甲广告监听
class PangolinFullscreenListener2 implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
    final BannerAdManager manager;
    PangolinFullscreenListener2(BannerAdManager manager){
        this.manager = manager;
    }

    @Override
    public void onAdShow() {
        AdLogger.info(BannerAdManager.TAG, manager.codeId +  " TTFullScreenVideoAd  onAdShow");
        EventTracker.track("A_Pangolin_FullScreenAd_adDisplayed", null);
        // Tracking runs before the manager is told, in both the show and click callbacks.
        manager.notifyAdShown();
    }

    @Override
    public void onAdVideoBarClick() {
        AdLogger.info(BannerAdManager.TAG, manager.codeId +  " TTFullScreenVideoAd  onAdVideoBarClick ");
        EventTracker.track("A_Pangolin_FullScreenAd_onAdClicked", null);
        manager.notifyAdClicked();
    }

    @Override
    public void onAdClose() {
        AdLogger.info(BannerAdManager.TAG, manager.codeId +  " TTFullScreenVideoAd  onAdClose postion==");
        manager.notifyFullscreenClosed();
    }

    @Override
    public void onVideoComplete() {
        AdLogger.info(BannerAdManager.TAG, manager.codeId +  " TTFullScreenVideoAd  onVideoComplete");
        // The manager's fullScreenVideoAd is cleared before the completion notice, so code
        // reacting to it finds no stored ad; closing alone does not clear it.
        manager.fullScreenVideoAd = null;
        manager.notifyVideoCompleted();
    }

    @Override
    public void onSkippedVideo() {

    }
}
