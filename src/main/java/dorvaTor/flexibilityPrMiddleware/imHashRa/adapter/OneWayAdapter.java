/*
 * Connects the OneWay SDK to the AdPlatform contract, for interstitial and rewarded video only.
 * The banner methods do nothing or report not-ready. initSdk configures the SDK when an app id is
 * present and the enable flag is on. initFullscreen and initVideo then build the ad objects, which
 * the load, readiness and show methods work on. An ad that was never built stays null, which keeps
 * its readiness false and its load marked not ready.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

import mobi.oneway.export.Ad.OWInterstitialAd;
import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;

public class OneWayAdapter extends AdPlatform {

    /**
     * Log tag for this adapter: the fully qualified class name.
     */
    String logTag = OneWayAdapter.class.getName();

    private OWInterstitialAd interstitialAd;
    private OWRewardedAd rewardedAd;
    /**
     * Starts as true. initSdk overwrites it from the "enable_oneway" flag, but only when an app id
     * is configured.
     */
    private boolean oneWayEnabled = true;

    /**
     * Both listeners are built when the instance is built and passed to every ad object made in
     * initFullscreen and initVideo.
     */
    private OWInterstitialAdListener interstitialListener = new OneWayInterstitialListener(this);
    private OWRewardedAdListener rewardedListener = new OneWayRewardVideoListener(this);

    /**
     * Returns the single instance held by OneWayAdapterHolder. The constructor is package-private,
     * so outside the package the instance comes only from here.
     */
    public static OneWayAdapter getInstance(){
        return OneWayAdapterHolder.instance;
    }

    OneWayAdapter() {
        codeId = "OneWay";
    }

    @Override
    public String getCodeId() {
        return codeId;
    }

    @Override
    protected void initSdk() {
        // Setup runs only while hasInit is unset.
        if (hasInit) {
            return;
        }
        // With an empty app id, the adapter only logs. onSdkInitialized is not called, and
        // oneWayEnabled keeps its earlier value.
        if (!TextUtils.isEmpty(AdSettings.onewayIds.appId)) {
            oneWayEnabled = AdSettings.isFlagEnabled("enable_oneway", "enable_oneway");
            if (oneWayEnabled) {
                // The SDK is configured before any ad setup in onSdkInitialized.
                OnewaySdk.configure(context, AdSettings.onewayIds.appId);
                AdLogger.debug(logTag, codeId + " enableOneWay: " + oneWayEnabled);
                OnewaySdk.setDebugMode(false);
                onSdkInitialized();
            }
        } else {
            AdLogger.debug(logTag, "sOneWay_public_id is empty");
        }
    }

    /**
     * Banners are not supported: no view, never ready, and init returns false.
     */
    @Override
    public View getBannerView() {
        return null;
    }

    @Override
    public void releaseBanner() {
    }

    @Override
    protected void loadBanner() {
    }

    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    public void removeBanner() {
    }

    @Override
    public void hideBanner() {
    }

    @Override
    protected boolean initInterstitialBanner(Activity activity) {
        return false;
    }

    @Override
    protected boolean initBanner(Activity activity) {
        return false;
    }

    @Override
    protected boolean initFullscreen(Activity activity) {
        // The ad object is created only when the flag is on. Otherwise interstitialAd stays null
        // and every later full-screen call treats the ad as not ready.
        if (AdSettings.isFlagEnabled("enalble_oneway_fullscreen_id", "enalble_oneway_fullscreen_id")) {
            interstitialAd = new OWInterstitialAd(activity, AdSettings.onewayIds.fullscreenKeyFirst, interstitialListener);
            return true;
        }
        return false;
    }

    @Override
    protected boolean initVideo(Activity activity) {
        // Same pattern for rewarded video: with the flag off, rewardedAd stays null.
        if (AdSettings.isFlagEnabled("enable_oneway_video_id", "enalble_oneway_video_id")) {
            rewardedAd = new OWRewardedAd(activity, AdSettings.onewayIds.videoKeyFirst, rewardedListener);
            return true;
        }
        return false;
    }

    @Override
    protected void resetAd() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean isFullscreenReady() {
        if (interstitialAd != null) {
            AdLogger.debug(logTag, "isFullscreenCanShow:" + fullscreenEnabled + ",isReady:" + interstitialAd.isReady());
            // Both conditions must hold: fullscreenEnabled from the base class and the SDK's own
            // isReady.
            return fullscreenEnabled && interstitialAd.isReady();
        } else {
            return false;
        }
    }

    @Override
    public boolean isVideoReady() {
        if (rewardedAd != null) {
            AdLogger.debug(logTag, "isVideoCanShow:" + videoEnabled + ",isReady:"
                    + rewardedAd.isReady());
            return videoEnabled && rewardedAd.isReady();
        } else {
            return false;
        }
    }

    @Override
    protected void loadFullscreen() {
        AdLogger.debug(logTag, codeId + " loadFullscreen start1");
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        } else {
            // With no interstitial object, the load is marked not ready instead of being
            // attempted.
            fullscreenLoadReady = false;
        }
    }

    @Override
    protected void loadVideo() {
        AdLogger.debug(logTag, codeId + "loadVideo start");
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        } else {
            videoLoadReady = false;
        }
    }

    @Override
    protected void showBannerAd() {
    }

    @Override
    protected void showFullscreen() {
        try {
            // Show happens only when the ad is ready and a context exists; otherwise nothing
            // happens and nothing is reported. Exceptions from the SDK are logged and swallowed.
            if (isFullscreenReady() && context != null) {
                interstitialAd.show(context);
            }
        } catch (Exception e) {
            AdLogger.debug(logTag, "OneWayAd is show Failed:" + e.getMessage());
        }
    }

    @Override
    protected void showVideo() {
        try {
            // Follows the same rules as showFullscreen, using the rewarded ad and isVideoReady.
            if (isVideoReady() && context != null) {
                rewardedAd.show(context);
            }
        } catch (Exception e) {
            AdLogger.debug(logTag, "OneWayAd is show Failed:" + e.getMessage());
        }
    }

    @Override
    public void destroyBannerAd() {
    }
}
