/*
 * Logs and tracks Pangolin banner show and click events for a BannerAdManager. It changes no
 * manager state and sends no notifications.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTBannerAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * 穿山甲横幅广告交互监听器
 */
class PangolinBannerListener2 implements TTBannerAd.AdInteractionListener {

    /**
     * Owner that supplies codeId. The log tag comes from the static BannerAdManager.TAG.
     */
    final BannerAdManager manager;

    PangolinBannerListener2(BannerAdManager manager) {
        this.manager = manager;
    }

    /**
     * The "onBannerAdLoad" text in these log lines is fixed; the event that fired is shown by the
     * suffix.
     */
    @Override
    public void onAdShow(View view, int type) {
        AdLogger.info(BannerAdManager.TAG, manager.codeId + " onBannerAdLoad  --onAdShow ");
        EventTracker.track("A_Pangolin_BannerAd_onAdShow", null);
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdLogger.info(BannerAdManager.TAG, manager.codeId + " onBannerAdLoad  --onAdClicked ");
        EventTracker.track("A_Pangolin_BannerAd_OnAdClicked", null);
    }

}
