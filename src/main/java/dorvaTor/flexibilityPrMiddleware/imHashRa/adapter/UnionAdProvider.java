/*
 * Adapts the com.qq.e SDK's reward video, interstitial and banner ads to the AdPlatform lifecycle
 * for one slot. Each initX method checks a feature flag and the slot's ad unit id from
 * getAdUnitId, then builds the SDK object from hostActivity and the shared app id. The loadX
 * methods ask that object to load, and SDK callbacks go to the listener objects created with the
 * fields. A reward video counts as ready only while it is also unshown and unexpired. codeId must
 * be set before any init or load, because getAdUnitId switches on it and throws on null.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * Adapter for reward video, interstitial and banner ads from the com.qq.e SDK, for one slot named
 * by codeId. The slot decides which set of keys in AdSettings.eunionIds is used.
 */
public class UnionAdProvider extends AdPlatform {
    static final String TAG = "dorvaTor.flexibilityPrMiddleware.imHashRa.vscwklv.bsc1j";
    private RewardVideoAD rewardVideoAd;
    /**
     * Listeners are created once per adapter and reused by every SDK object built later, including
     * each new interstitial made in loadFullscreen.
     */
    private RewardVideoADListener rewardVideoListener = new EUnionRewardVideoListener(this);
    private UnifiedInterstitialADListener interstitialListener = new UnionInterstitialListener(this);
    private UnifiedBannerADListener bannerListener = new UnionBannerListener(this);
    /**
     * Package-visible. It is replaced by a new instance on each loadFullscreen call, and onDestroy
     * closes and destroys it.
     */
    UnifiedInterstitialAD fullscreenAd;
    private UnifiedBannerView bannerView;
    UnifiedInterstitialMediaListener interstitialMediaListener = new InterstitialVideoListener2(this);
    /** Set when the interstitial's video is cached; the ad counts as loaded from onADReceive on. */
    boolean videoCached;

    @Override
    protected void onPrepare() {

    }

    @Override
    public String getCodeId() {
        return codeId;
    }

    public UnionAdProvider setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    @Override
    protected void initSdk() {
        EventTracker.track("A_EUnionAd_SdkInit_Complete", null);
        onSdkInitialized();
    }

    @Override
    protected boolean initInterstitialBanner(Activity activity) {
        return false;
    }


    @Override
    protected boolean initVideo(Activity activity) {
        String flag = "enable_eunionad_video_ad";
        if (!AdSettings.isFlagEnabled(flag, flag)) {
            return false;
        }
        AdLogger.debug(TAG, codeId + " initVideo-准备-codeid==" + getAdUnitId(codeId, "ad_key_type_video") + "  app_id==" + AdSettings.eunionIds.appId);
        // Returns false without building anything when the slot has no video key, for example an
        // unknown codeId, for which getAdUnitId returns an empty string.
        if (TextUtils.isEmpty(getAdUnitId(codeId, "ad_key_type_video"))) {
            AdLogger.debug(TAG, codeId + " initVideo初始化失败-key==为空");
            return false;
        }
        AdLogger.debug(TAG, codeId + " initVideo-准备-codeid2==" + getAdUnitId(codeId, "ad_key_type_video"));
        // The object is built from hostActivity; the activity parameter is not read.
        this.rewardVideoAd = new RewardVideoAD(this.hostActivity, AdSettings.eunionIds.appId, getAdUnitId(codeId, "ad_key_type_video"), rewardVideoListener);
        return true;
    }


    @Override
    protected boolean initFullscreen(Activity activity) {
        String flag = "enable_eunionad_fullscreen_ad";
        if (!AdSettings.isFlagEnabled(flag, flag)) {
            return false;
        }
        AdLogger.debug(TAG, codeId + " initFullscreen-准备-codeid==" + getAdUnitId(codeId, "ad_key_type_fullscreen") + "  app_id==" + AdSettings.eunionIds.appId);
        // With the flag on but no fullscreen key, nothing is built and fullscreenAd keeps its
        // previous value.
        if (TextUtils.isEmpty(getAdUnitId(codeId, "ad_key_type_fullscreen"))) {
            AdLogger.debug(TAG, codeId + " initVideo初始化失败-key==为空");
            return false;
        }
        AdLogger.debug(TAG, codeId + " initFullscreen-准备-codeid2==");
        // Like initVideo, this uses hostActivity and not the activity argument.
        this.fullscreenAd = new UnifiedInterstitialAD(this.hostActivity, AdSettings.eunionIds.appId, getAdUnitId(codeId, "ad_key_type_fullscreen"), interstitialListener);
        return true;
    }

    @Override
    protected boolean initBanner(Activity activity) {
        String flag = "enable_eunionad_banner_ad";
        if (AdSettings.isFlagEnabled(flag, flag)) {
            // Both the flag and a non-empty banner key are needed; in every other case the method
            // falls through to return false.
            if (!TextUtils.isEmpty(getAdUnitId(codeId, "ad_key_type_banner"))) {
                AdLogger.debug(TAG, codeId + " initBanner-准备-codeid==" + getAdUnitId(codeId, "ad_key_type_banner") + "  app_id==" + AdSettings.eunionIds.appId);

                this.bannerView = new UnifiedBannerView(this.hostActivity, AdSettings.eunionIds.appId, getAdUnitId(codeId, "ad_key_type_banner"), bannerListener);
                return true;
            } else {
                AdLogger.debug(TAG, codeId + " initBanner: key为空");
            }

        }
        return false;
    }

    @Override
    public boolean isFullscreenReady() {
        AdLogger.debug(TAG, codeId + " isFullscreenCanShow 1  mUnifiedInterstitialADs==" + fullscreenAd + ",isFullscreenLoadReady" + fullscreenLoadReady);
        // Both the object and the ready flag must be present; loadFullscreen can leave the object
        // null while clearing the flag.
        return fullscreenAd != null && fullscreenLoadReady;
    }

    @Override
    public boolean isVideoReady() {
        AdLogger.debug(TAG, codeId + " isVideoCanShow 1  mUnifiedInterstitialADs==" + rewardVideoAd + ",isVideoLoadReady==" + videoLoadReady);
        // videoLoadReady is checked first, so isRewardVideoValid, which logs and can clear that
        // flag, runs only while the flag is set.
        return videoLoadReady && isRewardVideoValid();
    }

    /**
     * Once hasShown() is true, or its expiry time has passed, the ad counts as not ready until a new
     * video loads.
     */
    private boolean isRewardVideoValid() {
        if (rewardVideoAd != null && !rewardVideoAd.hasShown()) {
            long expireTimestamp = rewardVideoAd.getExpireTimestamp();
            AdLogger.debug(TAG, codeId + " 广告过期时间  rewardVideoAD.getExpireTimestamp() ==" + expireTimestamp);
            AdLogger.debug(TAG, codeId + " 当前时间 SystemClock.elapsedRealtime() ==" + SystemClock.elapsedRealtime());
            // The expiry is compared with elapsedRealtime, the clock counted from boot. For
            // example, an expiry of 500000 with 499000 now keeps the ad valid, while 500000 now
            // makes it invalid.
            if (SystemClock.elapsedRealtime() < expireTimestamp) {
                return true;
            }
            // Expired: the next prepare (on resume) loads a new video.
            videoLoadReady = false;
        }
        // This is reached when the ad is null, already shown or expired; the ready flag is cleared
        // only in the expired case.
        AdLogger.debug(TAG, codeId + " isRewardVideoCanShow !rewardVideoAD.hasShown()==" + rewardVideoAd);
        return false;
    }

    @Override
    public boolean isBannerReady() {
        AdLogger.debug(TAG, codeId + " isBannerShow mEUnionAd_BannerView==" + bannerView + "  isBannerLoadReady==" + bannerLoadReady);
        // Only the flag decides readiness; bannerView itself is not checked.
        return bannerLoadReady;
    }

    @Override
    protected void showFullscreen() {
        AdLogger.debug(TAG, codeId + " showFullscreen  mTTFullScreenVideoAd==" + fullscreenAd);
        // When the ad is not ready or there is no host activity, nothing happens and no failure is
        // reported.
        if (fullscreenAd != null && fullscreenLoadReady) {
            if (hostActivity != null) {
                AdLogger.debug(TAG, codeId + " showFullscreen  mUnifiedInterstitialADs==" + fullscreenAd);
                fullscreenAd.showFullScreenAD(hostActivity);
            }

        }

    }

    @Override
    protected void showVideo() {
        AdLogger.debug(TAG, codeId + " showVideo  mEUnionAd_TTRewardVideoAds1==" + rewardVideoAd);
        // Only the validity check gates the show, not videoLoadReady, so an unshown and unexpired
        // ad is shown regardless of that flag.
        if (isRewardVideoValid()) {
            AdLogger.debug(TAG, codeId + " showVideo  mEUnionAd_TTRewardVideoAds1==" + rewardVideoAd);
            rewardVideoAd.showAD();
        }
    }

    @Override
    protected void loadVideo() {
        // If initVideo built no object, the load is only logged and no failure reaches the base
        // class.
        if (rewardVideoAd != null) {
            this.rewardVideoAd.loadAD();
        } else {
            AdLogger.debug(TAG, codeId + " loadVideo failed mRewardVideoAD:" + rewardVideoAd);
        }
    }

    @Override
    protected void loadFullscreen() {
        // Each load discards the previous interstitial and builds a new one, so an old instance is
        // never loaded again.
        if (fullscreenAd != null) {
            fullscreenAd.close();
            fullscreenAd.destroy();
            fullscreenAd = null;
        }
        if (hostActivity != null) {
            // Unlike initFullscreen, this path checks neither the feature flag nor an empty key.
            this.fullscreenAd = new UnifiedInterstitialAD(this.hostActivity, AdSettings.eunionIds.appId, getAdUnitId(codeId, "ad_key_type_fullscreen"), interstitialListener);
            fullscreenAd.loadFullScreenAD();
        } else {
            // Without a host activity no ad is built, so fullscreenAd stays null and the ready
            // flag is cleared.
            this.fullscreenLoadReady = false;
            AdLogger.error(TAG, "myActivity is null");
        }
    }

    @Override
    protected void loadBanner() {
        AdLogger.debug(TAG, codeId + " loadBanner:mEUnionAd_BannerViews= " + bannerView);
        // As with loadVideo, a banner that initBanner never built is only logged, with no failure
        // reported.
        if (bannerView != null) {
            bannerView.loadAD();
        } else {
            AdLogger.debug(TAG, codeId + " loadBanner failed:mEUnionAd_BannerView:" + bannerView);
        }
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void onStart() {
        AdLogger.debug(TAG, codeId + " onStart: ");
    }

    @Override
    protected void resetAd() {

    }

    @Override
    public void onCreate() {
        AdLogger.debug(TAG, codeId + " onCreate: ");
    }

    @Override
    public void onPause() {
        AdLogger.debug(TAG, codeId + " onPause: ");
    }

    @Override
    public void onStop() {
        AdLogger.debug(TAG, codeId + " onStop: ");
    }

    @Override
    public void onResume() {
        AdLogger.debug(TAG, codeId + " onResume: ");

    }

    @Override
    public void onDestroy() {

        AdLogger.debug(TAG, codeId + " onDestroy  ");
        // The reward video gets no destroy call; dropping the reference is all that happens to it.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        // bannerView and fullscreenAd keep their references after being destroyed.
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (fullscreenAd != null) {
            fullscreenAd.close();
            fullscreenAd.destroy();
        }
    }

    /** Picks the ad unit id configured for the given code id slot and ad type. */
    private String getAdUnitId(String codeid, String type) {

        String str_fullScreenAdUnitId = "";
        String str_videoAdUnitId = "";
        String str_bannerAdUnitId = "";
        // A String switch throws NullPointerException on a null codeid. An unknown slot leaves all
        // three keys empty. For example, "EUnion_Second" with "ad_key_type_banner" returns
        // bannerKeySecond.
        switch (codeid) {
            case "EUnion":
                str_fullScreenAdUnitId = AdSettings.eunionIds.fullscreenKeyFirst;
                str_videoAdUnitId = AdSettings.eunionIds.videoKeyFirst;
                str_bannerAdUnitId = AdSettings.eunionIds.bannerKeyFirst;
                break;
            case "EUnion_Second":
                str_fullScreenAdUnitId = AdSettings.eunionIds.fullscreenKeySecond;
                str_videoAdUnitId = AdSettings.eunionIds.videoKeySecond;
                str_bannerAdUnitId = AdSettings.eunionIds.bannerKeySecond;
                break;
            case "EUnion_Third":
                str_fullScreenAdUnitId = AdSettings.eunionIds.fullscreenKeyThird;
                str_videoAdUnitId = AdSettings.eunionIds.videoKeyThird;
                str_bannerAdUnitId = AdSettings.eunionIds.bannerKeyThird;
                break;
        }
        // A type other than these three returns an empty string, which the initX methods treat as
        // a missing key.
        if ("ad_key_type_fullscreen".equals(type)) {
            return str_fullScreenAdUnitId;
        } else if ("ad_key_type_video".equals(type)) {
            return str_videoAdUnitId;
        } else if ("ad_key_type_banner".equals(type)) {
            return str_bannerAdUnitId;
        }
        return "";
    }
    @Override
    public void onCloseVideo(boolean fullscreen) {
        AdLogger.debug(TAG, "onCloseVideo, isFullscrenn:" + fullscreen);
        // true selects the interstitial close path, and false selects the reward video close path.
        if (fullscreen) {
            onFullscreenClosed();
        } else {
            onVideoClosed();
        }
    }

    /**
     * The interstitial close path clears the ad through clearFullscreenAd and does not call
     * markClosed.
     */
    final void onFullscreenClosed() {
        AdLogger.debug(TAG, codeId + " UnifiedInterstitialADListener  onAdClose ");
        EventTracker.track("A_EUnionAd_FullScreenAd_onClosed", null);
        clearFullscreenAd();
    }

    /**
     * The reward video close path calls markClosed and clears no ad object.
     */
    final void onVideoClosed() {
        EventTracker.track("A_EUnionAd_VideoAd_onAdClosed", null);
        markClosed();
    }

    /**
     * Closes the interstitial on screen; the SDK then reports the close (onADClosed).
     */
    void closeAd() {
        // Does nothing when no interstitial has been built or loaded.
        if (fullscreenAd != null) {
            fullscreenAd.close();
        }
    }
}
