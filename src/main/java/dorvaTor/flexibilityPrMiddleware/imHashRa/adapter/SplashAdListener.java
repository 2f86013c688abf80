/*
 * Handles TopOn splash callbacks for one TopOnBannerAdapter, logging each under the adapter's tag
 * and reporting a matching analytics event. Loading records the splash as loaded both in
 * SplashLauncher and on the adapter. Dismissal ends the splash through SplashLauncher.onFinish and
 * then sends the bridge a hide message carrying the adapter's codeId.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;

import dorvaTor.flexibilityPrMiddleware.imHashRa.SplashLauncher;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.analytics.event.EventReporter;
import dorvaTor.bridge.message.MessageBridge;

/**
 * Splash callbacks for a TopOnBannerAdapter. Only load and dismiss change state; the rest just log
 * and report.
 */
class SplashAdListener implements ATSplashAdListener {
  final TopOnBannerAdapter adapter;
  SplashAdListener(TopOnBannerAdapter adapter) {
    this.adapter = adapter;
  }

  public void onAdLoaded() {

    SplashLauncher.markSplashLoaded();
    adapter.loaded = true;

    AdLogger.log(adapter.tag, "A_TopOnAd_SplashAd_onAdLoaded");
    EventReporter.report("A_TopOnAd_SplashAd_onAdLoaded", null);

  }

  public void onNoAdError(AdError adError) {
    // A no-fill leaves adapter.loaded untouched and makes no SplashLauncher call, so no failure
    // signal reaches the splash flow from this listener.
    AdLogger.log(adapter.tag, "A_TopOnAd_SplashAd_onNoAdError:" + adError.printStackTrace());
    EventReporter.report("A_TopOnAd_SplashAd_onNoAdError", null);

  }

  public void onAdShow(ATAdInfo atAdInfo) {

    AdLogger.log(adapter.tag, "A_TopOnAd_SplashAd_onAdShow");
    EventReporter.report("A_TopOnAd_SplashAd_onAdShow", null);

  }

  public void onAdClick(ATAdInfo atAdInfo) {

    AdLogger.log(adapter.tag, "A_TopOnAd_SplashAd_onAdClick");
    EventReporter.report("A_TopOnAd_SplashAd_onAdClick", null);

  }

  public void onAdDismiss(ATAdInfo atAdInfo) {

    AdLogger.log(adapter.tag, "A_TopOnAd_SplashAd_onAdDismiss");
    EventReporter.report("A_TopOnAd_SplashAd_onAdDismiss", null);

    // The splash finish is called before the hide message is sent to the bridge.
    SplashLauncher.onFinish();

    MessageBridge.sendMessage("onHideStartSreenCan", adapter.codeId);
  }

  /**
   * The long argument is not used, and each call logs and reports the same event.
   */
  public void onAdTick(long l) {

    AdLogger.log(adapter.tag, "A_TopOnAd_SplashAd_onAdTick");
    EventReporter.report("A_TopOnAd_SplashAd_onAdTick", null);

  }
}
