/*
 * Wraps the TopOn SDK for the ad slot with code id "TopOn": a full-screen interstitial, a reward
 * video, a banner and a start-screen splash. initSdk starts the SDK and requests the splash; each
 * initX method builds its ad object and attaches this adapter's listener only when the matching id
 * in AdSettings.toponIds is non-empty. The loadX, showX and getBannerView methods then work on
 * those objects. The show methods wait on fullscreenLoadReady, videoLoadReady and loaded, and no
 * code in this class sets any of them to true.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import dorvaTor.flexibilityPrMiddleware.imHashRa.SplashLauncher;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * The TopOn slot: full-screen (interstitial), reward video, banner and the start-screen splash,
 * each made when its id in AdSettings.toponIds is set. One shared instance (getInstance).
 */
public class TopOnBannerAdapter extends AdPlatform {

    /**
     * Set only by initFullscreen, so it stays null while the full-screen id is empty.
     */
    private ATInterstitial interstitial;
    private ATRewardVideoAd rewardVideoAd;
    private ATBannerView bannerView;
    /**
     * Created and loaded in initSdk only when startScreenKey is set; otherwise it stays null and
     * loaded stays false, so showStartScreenAd returns early.
     */
    private ATSplashAd splashAd;
    /** The splash has loaded (set by SplashAdListener) and is not shown yet. */
    boolean loaded;

    private final ATInterstitialListener fullscreenListener = new TopOnFullscreenListener(this);
    private final ATRewardVideoListener videoListener = new TopOnRewardVideoListener(this);
    private final ATBannerListener bannerListener = new TopOnBannerListener(this);
    private final ATSplashAdListener splashListener = new SplashAdListener(this);

    public static TopOnBannerAdapter getInstance() {
        // The constructor is package-private, so code outside this package gets the adapter only
        // through this holder.
        return TopOnAdapterHolder.instance;
    }

    TopOnBannerAdapter() {
        codeId = "TopOn";
    }

    /**
     * Starts the SDK (needs app id and key), sets up the ads, then loads the splash when its id
     * is set.
     */
    @Override
    protected void initSdk() {
        // On a missing value the method returns before onSdkInitialized, and no splash is
        // requested.
        if (TextUtils.isEmpty(AdSettings.toponIds.appId) || TextUtils.isEmpty(AdSettings.toponIds.appKey)) {
            AdLogger.debug(tag, codeId + " appId or appKey is empty");
            return;
        }
        ATSDK.init(context, AdSettings.toponIds.appId, AdSettings.toponIds.appKey);
        onSdkInitialized();
        // The splash is requested right after init; isStartScreenReady stays false until loaded
        // becomes true.
        if (!TextUtils.isEmpty(AdSettings.toponIds.startScreenKey)) {
            splashAd = new ATSplashAd(hostActivity, AdSettings.toponIds.startScreenKey, splashListener);
            splashAd.loadAd();
        }
    }

    @Override
    protected boolean initFullscreen(Activity activity) {
        // False means this slot has no full-screen id, and interstitial stays null.
        if (TextUtils.isEmpty(AdSettings.toponIds.fullscreenKeyFirst)) {
            return false;
        }
        interstitial = new ATInterstitial(activity, AdSettings.toponIds.fullscreenKeyFirst);
        interstitial.setAdListener(fullscreenListener);
        return true;
    }

    @Override
    protected boolean initVideo(Activity activity) {
        if (TextUtils.isEmpty(AdSettings.toponIds.videoKeyFirst)) {
            return false;
        }
        rewardVideoAd = new ATRewardVideoAd(activity, AdSettings.toponIds.videoKeyFirst);
        rewardVideoAd.setAdListener(videoListener);
        return true;
    }

    @Override
    protected boolean initBanner(Activity activity) {
        if (TextUtils.isEmpty(AdSettings.toponIds.bannerKeyFirst)) {
            return false;
        }
        bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(AdSettings.toponIds.bannerKeyFirst);
        bannerView.setBannerAdListener(bannerListener);
        return true;
    }

    @Override
    protected void loadFullscreen() {
        // Needs a prior initFullscreen that returned true; otherwise interstitial is null and this
        // throws NullPointerException.
        interstitial.load();
    }

    @Override
    protected void loadVideo() {
        // Needs a prior initVideo that returned true, for the same reason.
        rewardVideoAd.load();
    }

    @Override
    protected void loadBanner() {
        // Needs a prior initBanner that returned true.
        bannerView.loadAd();
    }

    @Override
    protected void showFullscreen() {
        // Before fullscreenLoadReady is true, a call shows nothing and reports nothing from here.
        if (fullscreenLoadReady) {
            interstitial.show(hostActivity);
        }
    }

    @Override
    protected void showVideo() {
        if (videoLoadReady) {
            rewardVideoAd.show(hostActivity);
        }
    }

    @Override
    public View getBannerView() {
        // Null until initBanner has succeeded.
        return bannerView;
    }

    @Override
    public boolean isStartScreenReady() {
        return loaded;
    }

    /**
     * Shows the loaded splash over the game; SplashAdListener ends it on dismiss. A splash shows
     * once.
     */
    @Override
    protected void showStartScreenAd() {
        if (!loaded) {
            return;
        }
        // The flag is cleared before show, so the splash shows once. With loaded true, the first
        // call shows the splash; a second call returns at the check above, and isStartScreenReady
        // then gives false.
        loaded = false;
        splashAd.show(hostActivity, SplashLauncher.getContainer(hostActivity));
    }
}
