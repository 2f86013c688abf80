/*
 * Relays Pangolin reward-video interaction callbacks to the shared BannerAdManager. Show, bar
 * click, close and completion become its markShown, markClicked, markClosed and markPlayEnd calls,
 * and each of these except close also reports an analytics event. A video error drops the held ad,
 * sends a bridge message and calls handleShowFailure(true). Reward verification and skip only log.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.analytics.event.EventReporter;
import dorvaTor.bridge.message.MessageBridge;

class RewardVideoListener2 implements TTRewardVideoAd.RewardAdInteractionListener {
  final BannerAdManager bannerAdManager;
  RewardVideoListener2(BannerAdManager manager) {
    bannerAdManager = manager;
  }

  public void onAdShow() {
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " RewardAdInteractionListener--onAdShow ");
    EventReporter.report("A_Pangolin_VideoAd_onAdOpened", null);

    bannerAdManager.markShown();
  }

  public void onAdVideoBarClick() {
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " RewardAdInteractionListener--onAdVideoBarClick");
    EventReporter.report("A_Pangolin_VideoAd_onVideoClicked", null);

    bannerAdManager.markClicked();
  }

  /**
   * Close reports no analytics event and only tells the manager.
   */
  public void onAdClose() {
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " RewardAdInteractionListener--onAdClose");
    bannerAdManager.markClosed();
  }

  public void onVideoComplete() {
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " RewardAdInteractionListener--onVideoComplete");
    EventReporter.report("A_Pangolin_VideoAd_onVideoCompleted", null);
    bannerAdManager.markPlayEnd();
  }

  public void onVideoError() {
    // Cleared first, so the ad is no longer held when the bridge message and handleShowFailure run.
    bannerAdManager.rewardVideoAd = null;
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " RewardAdInteractionListener--onVideoError");

    // Sent before handleShowFailure, so the bridge message goes out ahead of the manager's failure
    // handling.
    MessageBridge.sendMessage("OnShowVideoFailByLowMemorry");

    bannerAdManager.handleShowFailure(true);
  }

  /**
   * None of the three arguments is read, so this listener makes no reward decision.
   */
  public void onRewardVerify(boolean b, int i, String s) {
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " RewardAdInteractionListener--onRewardVerify");
  }

  public void onSkippedVideo() {
    AdLogger.trace(BannerAdManager.TAG, bannerAdManager.codeId + " RewardAdInteractionListener--onSkippedVideo");
  }
}
