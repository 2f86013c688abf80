package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * Splash load callbacks for BannerAdManager: a loaded splash is kept on the owner, with
 * PangolinSplashListener attached, until the start screen shows it. A failed load only logs.
 */
class PangolinSplashLoadListener implements TTAdNative.SplashAdListener {
    final BannerAdManager owner;

    PangolinSplashLoadListener(BannerAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        AdLogger.debug(BannerAdManager.TAG, owner.logPrefix + " onError splash load failed code==" + code + ",message:" + message);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        AdLogger.debug(BannerAdManager.TAG, owner.logPrefix + " onSplashAdLoad splash loaded");
        ad.setSplashInteractionListener(new PangolinSplashListener(this));
        owner.splashAd = ad;
    }
}
