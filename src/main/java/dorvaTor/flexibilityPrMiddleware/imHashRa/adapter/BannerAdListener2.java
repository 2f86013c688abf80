/*
 * Handles the banner load result for a BannerAdManager. On error it reports the failure code to
 * the owner, logs it and tracks an event. On success it stores the first returned express ad in
 * the owner, attaches the owner's interaction listener and starts rendering.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

import java.util.List;

class BannerAdListener2 implements TTAdNative.NativeExpressAdListener {

    final BannerAdManager owner;

    BannerAdListener2(BannerAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String s) {
        owner.notifyBannerFailed(owner.codeId, i);
        AdLogger.logInfo(BannerAdManager.TAG, owner.codeId + " addBanner--onError  code==" + i + ",message:" + s);
        EventTracker.track("A_Pangolin_BannerAd_OnAdFailedToLoad",
                i + "_requestTime_" + owner.bannerRequestTime);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
        AdLogger.logInfo(BannerAdManager.TAG, owner.codeId + " addBanner--onNativeExpressAdLoad" + ttNativeExpressAds);

        // A null or empty list returns quietly, so the owner gets neither a loaded ad nor a
        // failure notice for this request.
        if (ttNativeExpressAds == null || ttNativeExpressAds.size() == 0) {
            return;
        }

        // Only the first ad is kept, and it replaces any ad the owner held before.
        owner.nativeExpressAd = ttNativeExpressAds.get(0);

        // Carousel interval of 30 * 1000 = 30000 ms.
        owner.nativeExpressAd.setSlideIntervalTime(30 * 1000);

        // The listener is attached before render() so that render callbacks reach the owner.
        owner.nativeExpressAd.setExpressInteractionListener(owner.expressAdInteractionListener);
        owner.nativeExpressAd.render();
    }
}
