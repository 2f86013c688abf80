/*
 * Receives Pangolin fullscreen-video load callbacks and writes their outcome into the shared
 * BannerAdManager. The loaded ad object is stored on load, success is signalled only once the
 * video is cached, and an error clears the stored ad. Each analytics report carries the manager's
 * fullscreenRequestTime.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.analytics.event.EventReporter;

class PangolinFullscreenListener implements TTAdNative.FullScreenVideoAdListener {

  final BannerAdManager bannerAdManager;
  PangolinFullscreenListener(BannerAdManager manager) {
    bannerAdManager = manager;
  }

  public void onError(int i, String s) {
    bannerAdManager.notifyFullScreenFailed(bannerAdManager.codeId, i);
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " FullScreenVideoAdListener  onError  code==" + i + "message:" + s);
    bannerAdManager.fullScreenVideoAd = null;
    // The payload joins the error code and the request time, so code 20001 with request time 5
    // gives "20001_requestTime_5".
    EventReporter.report("A_Pangolin_FullScreenAd_onAdUnavailable", i + "_requestTime_" + bannerAdManager.fullscreenRequestTime);

  }

  public void onFullScreenVideoCached() {
    // Loaded is notified here, on cache, rather than when the ad object arrives in
    // onFullScreenVideoAdLoad.
    bannerAdManager.notifyFullScreenLoaded(bannerAdManager.codeId);
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " FullScreenVideoAdListener  onFullScreenVideoCached");
    EventReporter.report("A_Pangolin_FullScreenAd_OnAdReceived", "_requestTime_" + bannerAdManager.fullscreenRequestTime);

  }

  public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " FullScreenVideoAdListener  onFullScreenVideoAdLoad");
    bannerAdManager.fullScreenVideoAd = ttFullScreenVideoAd;
  }
}
