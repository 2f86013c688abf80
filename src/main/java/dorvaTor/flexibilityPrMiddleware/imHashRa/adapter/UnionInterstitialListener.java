/*
 * Turns unified-interstitial callbacks into calls on the owning UnionAdProvider. Receipt notifies
 * loaded and attaches the provider's interstitialMediaListener to its fullscreenAd. A cached video
 * sets videoCached, and a no-fill notifies failure. Exposure and click notify shown and clicked,
 * and closing runs onFullscreenClosed then notifyFullscreenClosed. Several log texts reuse the
 * fullscreen-video callback names.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.analytics.event.EventReporter;

/**
 * Routes interstitial callbacks back into the owning provider. Each handler reads codeId and
 * fullscreenRequestTime from that provider at the moment the callback fires.
 */
class UnionInterstitialListener implements UnifiedInterstitialADListener {
  final UnionAdProvider unionAdProvider;
  UnionInterstitialListener(UnionAdProvider provider) {
    unionAdProvider = provider;
  }

  public void onADReceive() {
    unionAdProvider.notifyFullScreenLoaded(unionAdProvider.codeId);
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedInterstitialADListener  onFullScreenVideoCached");
    EventReporter.report("A_EUnionAd_FullScreenAd_OnAdReceived", "_requestTime_" + unionAdProvider.fullscreenRequestTime);

    // The media listener is attached after the loaded notification, on whatever fullscreenAd the
    // provider holds when receipt fires.
    unionAdProvider.fullscreenAd.setMediaListener(unionAdProvider.interstitialMediaListener);
  }
  public void onVideoCached() {
    // The flag is set apart from the loaded notification in onADReceive, and nothing in this
    // listener resets it.
    unionAdProvider.videoCached = true;
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + "UnifiedInterstitialADListener onVideoCached ");
  }

  public void onNoAD(AdError adError) {
    unionAdProvider.notifyFullScreenFailed(unionAdProvider.codeId, adError.getErrorCode());
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedInterstitialADListener  onError  code==" + adError.getErrorCode() + "  " + adError.getErrorMsg());
    // For example, code 5004 with request time 3 gives the payload "5004_requestTime_3".
    EventReporter.report("A_EUnionAd_FullScreenAd_onAdUnavailable", adError.getErrorCode() + "_requestTime_" + unionAdProvider.fullscreenRequestTime);

  }

  public void onADOpened() {
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedInterstitialADListener  onAdShow");
    // Opening only logs and reports, and the shown notification is left to onADExposure.
    EventReporter.report("A_EUnionAd_FullScreenAd_adDisplayed", null);
  }

  public void onADExposure() {
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedInterstitialADListener  onADExposure");
    unionAdProvider.notifyAdShown();
  }

  public void onADClicked() {
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedInterstitialADListener  onAdVideoBarClick ");
    EventReporter.report("A_EUnionAd_FullScreenAd_onAdClicked", null);
    unionAdProvider.notifyAdClicked();
  }

  public void onADLeftApplication() {

    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedInterstitialADListener  onADLeftApplication");
  }

  public void onADClosed() {
    // Provider cleanup runs before its close notification.
    unionAdProvider.onFullscreenClosed();
    unionAdProvider.notifyFullscreenClosed();
  }
}
