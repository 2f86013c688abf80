/*
 * Handles user interaction callbacks for a Pangolin splash ad. Each callback records a tracking
 * event and writes a debug log under BannerAdManager.TAG, using outer.owner's logPrefix. Skipping
 * the ad and the countdown running out both call outer.owner.finishSplash, so either path ends the
 * splash, while clicks and shows are only recorded.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

class PangolinSplashListener implements TTSplashAd.AdInteractionListener{
    /**
     * Load listener that created this listener; it is only read through its owner field, for the
     * log prefix and finishSplash.
     */
    final PangolinSplashLoadListener outer;

    PangolinSplashListener(PangolinSplashLoadListener outer) {
        this.outer = outer;
    }
    @Override
    public void onAdClicked(View view, int type)
    {
        AdLogger.debug(BannerAdManager.TAG, outer.owner.logPrefix + " onAdClicked 开屏广告点击");
        EventTracker.track("A_Pangolin_onStartScreenAd_onClick",null);
    }
    @Override
    public void onAdShow(View view, int type)
    {
        EventTracker.track("A_Pangolin_onStartScreenAd_Show",null);
        AdLogger.debug(BannerAdManager.TAG, outer.owner.logPrefix + " onAdShow 开屏广告展示");
    }

    @Override
    public void onAdSkip()
    {
        EventTracker.track("A_Pangolin_onStartScreenAd_Skip",null);
        AdLogger.debug(BannerAdManager.TAG, outer.owner.logPrefix + " onAdSkip  开屏广告跳过");
        outer.owner.finishSplash();
    }
    @Override
    public void onAdTimeOver()
    {
        // The countdown ending is reported with the onClose event name, since it closes the splash
        // just as a skip does.
        EventTracker.track("A_Pangolin_onStartScreenAd_onClose",null);
        AdLogger.debug(BannerAdManager.TAG, outer.owner.logPrefix + " onAdTimeOver  开屏广告倒计时结束");
        outer.owner.finishSplash();
    }

}
