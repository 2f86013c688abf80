/*
 * Receives callbacks from the com.qq.e unified banner and passes them to the owning
 * UnionAdProvider, reading its codeId and bannerRequestTime when each one fires. Only load failure
 * and receipt are forwarded as provider notifications. Closing clears the provider's bannerVisible
 * flag. Every other callback only logs, and most of them also report an event.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.analytics.event.EventReporter;

class UnionBannerListener implements UnifiedBannerADListener {
  final UnionAdProvider unionAdProvider;
  UnionBannerListener(UnionAdProvider provider) {
    unionAdProvider = provider;
  }

  public void onNoAD(AdError adError) {
    unionAdProvider.notifyBannerFailed(unionAdProvider.codeId, adError.getErrorCode());
    // The payload is the error code followed by the request time, so code 6000 with request time
    // 12 gives "6000_requestTime_12".
    EventReporter.report("A_EUnionAd_BannerAd_OnAdFailedToLoad", adError.getErrorCode() + "_requestTime_" + unionAdProvider.bannerRequestTime);

    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " onBannerFailed  adError==" + adError.getErrorCode() + " " + adError.getErrorMsg());
  }

  public void onADReceive() {
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedBannerADListener onADReceive ");
    // The provider is notified before the event is reported. The success payload holds only the
    // request time, such as "_requestTime_12".
    unionAdProvider.notifyBannerLoaded(unionAdProvider.codeId);
    EventReporter.report("A_EUnionAd_BannerAd_OnAdReceived", "_requestTime_" + unionAdProvider.bannerRequestTime);

  }

  public void onADExposure() {
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedBannerADListener onADExposure ");
    EventReporter.report("A_EUnionAd_BannerAd_OnAdExpanded", null);

  }

  public void onADClosed() {
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedBannerADListener   onADClosed  ");
    EventReporter.report("A_EUnionAd_BannerAd_OnAdClosed", null);
    // Only the flag changes, and the banner view is not touched here.
    unionAdProvider.bannerVisible = false;
  }

  public void onADClicked() {
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedBannerADListener  onADClicked  ");
    EventReporter.report("A_EUnionAd_BannerAd_OnAdClicked", null);
  }

  public void onADLeftApplication() {
    EventReporter.report("A_EUnionAd_BannerAd_OnAdClicked", null);
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedBannerADListener  onADLeftApplication  ");
  }

  public void onADOpenOverlay() {
    EventReporter.report("A_EUnionAd_BannerAd_OnAdOpened", null);
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedBannerADListener  onADOpenOverlay  ");
  }

  /**
   * Logs only, with no event and no provider change.
   */
  public void onADCloseOverlay() {
    AdLogger.log(UnionAdProvider.TAG, unionAdProvider.codeId + " UnifiedBannerADListener  onADCloseOverlay  ");
  }
}
