/*
 * Runs the Mintegral SDK for one placement within the AdPlatform lifecycle. The constructor
 * creates the interstitial, reward and banner listeners once. initSdk checks the app credentials
 * and an enable flag before starting the SDK. initFullscreen, initVideo and initBanner then build
 * a handler only when both its shared slot and its placement key are non-empty, and attach the
 * matching listener. The load methods start SDK loads on whatever handlers exist, and the ready
 * and show methods gate on load-ready flags inherited from the base class. setPlacementId must run
 * before any init hook, because getMintegralKey switches on codeId.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import java.util.Map;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * Builds full-screen, reward video and banner handlers. Each one pairs a shared slot in
 * AdSettings.mintegralIds.otherKeys with a unit key chosen by placementId. The interstitial
 * and cache hooks are unused and return false.
 */
public class MintegralPlatform extends AdPlatform {

    /**
     * Used by this class's own logs; code that reads tag through an AdPlatform reference, such as
     * the load and show tasks, sees the base-class field instead.
     */
    String tag = MintegralPlatform.class.getName();
    //全屏广告
    private MTGInterstitialVideoHandler fullscreenHandler;
    /**
     * Created once in the constructor and attached to each fullscreen handler that initFullscreen
     * builds.
     */
    private InterstitialVideoListener interstitialListener;
    //视频广告
    private MTGRewardVideoHandler rewardVideoHandler;
    private RewardVideoListener rewardListener;
    //操作栏广告
    private BannerAdListener bannerListener;
    /**
     * Stays null until initBanner succeeds, so getBannerView and the banner log lines can report
     * null before then.
     */
    private MTGBannerView bannerView;
    /** Failed banner loads so far; the banner listener retries while this is not above the limit. */
    int bannerFailCount;
    int maxBannerFailCount = 3;

    @Override
    public String getCodeId() {
        return codeId;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    protected boolean initInterstitialBanner(Activity activity) {
        return false;
    }

    @Override
    public boolean isAdCached() {
        return false;
    }

    @Override
    protected void loadInterstitial() {
    }

    /**
     * Returns this for chaining; the value becomes codeId, which every init hook passes to
     * getMintegralKey.
     */
    public MintegralPlatform setPlacementId(String placementId) {
        this.codeId = placementId;
        return this;
    }

    @Override
    public void onVideoClose() {
    }

    @Override
    public void onBannerShow() {

    }

    @Override
    public void onBannerClose() {

    }


    public MintegralPlatform() {

        // Each listener receives this platform, and all three exist before any handler, so the
        // init hooks can attach them.
        interstitialListener = new MintegralInterstitialListener(this);
        rewardListener = new MintegralVideoListener(this);
        bannerListener = new MintegralBannerListener(this);
    }


    @Override
    protected boolean initFullscreen(Activity activity) {
        // Rejecting on an empty key leaves fullscreenHandler null, so a later loadFullscreen
        // resets fullscreenLoading and logs instead of loading.
        if (TextUtils.isEmpty(getMintegralKey(codeId, "ad_key_type_fullscreen")) || TextUtils.isEmpty(AdSettings.mintegralIds.otherKeys[0])) {
            return false;
        }
        // Built with the base-class context, not the activity argument; otherKeys index 0 is the
        // fullscreen slot, 1 video and 2 banner.
        fullscreenHandler = new MTGInterstitialVideoHandler(context, AdSettings.mintegralIds.otherKeys[0], getMintegralKey(codeId, "ad_key_type_fullscreen"));
        fullscreenHandler.setInterstitialVideoListener(interstitialListener);
        return true;
    }

    @Override
    protected boolean initVideo(Activity activity) {
        if (TextUtils.isEmpty(getMintegralKey(codeId, "ad_key_type_video")) || TextUtils.isEmpty(AdSettings.mintegralIds.otherKeys[1])) {
            return false;
        }
        rewardVideoHandler = new MTGRewardVideoHandler(context, AdSettings.mintegralIds.otherKeys[1], getMintegralKey(codeId, "ad_key_type_video"));
        rewardVideoHandler.setRewardVideoListener(rewardListener);
        return true;
    }

    @Override
    protected boolean initBanner(Activity activity) {

        if (TextUtils.isEmpty(getMintegralKey(codeId, "ad_key_type_banner")) || TextUtils.isEmpty(AdSettings.mintegralIds.otherKeys[2])) {
            return false;
        }

        bannerView = new MTGBannerView(context);
        BannerSize bannerSize = new BannerSize(3, 1294, 720);
        bannerView.init(bannerSize, AdSettings.mintegralIds.otherKeys[2], getMintegralKey(codeId, "ad_key_type_banner"));
        bannerView.setBannerAdListener(bannerListener);
        return true;
    }

    @Override
    public boolean isBannerReady() {
        // Readiness is the flag alone; a null bannerView is only logged, not checked.
        AdLogger.debug(tag, codeId + " isBannerShow mMtgBannerView==" + bannerView + "  isBannerLoadReady==" + bannerLoadReady);

        return bannerLoadReady;
    }

    @Override
    public boolean isFullscreenReady() {
        // Unlike isVideoReady, this trusts the flag without asking the handler or checking
        // hasInit.
        AdLogger.debug(tag, "isFullscreenLoadReady:" + fullscreenLoadReady);
        return fullscreenLoadReady;
    }

    @Override
    public boolean isVideoReady() {
        if (rewardVideoHandler != null) {
            AdLogger.debug(tag, "isVideoLoadReady:" + videoLoadReady + ",isReady():" + rewardVideoHandler.isReady());
            // All three must hold: the SDK initialized, the load flag set, and the handler itself
            // reporting an ad ready.
            return hasInit && videoLoadReady && rewardVideoHandler.isReady();
        }
        return false;
    }

    @Override
    protected void loadFullscreen() {
        AdLogger.debug(tag, codeId + " loadFullscreen start");
        if (fullscreenHandler != null) {
            fullscreenHandler.load();
        } else {
            // With no handler nothing was requested, so the loading flag is cleared here rather
            // than left set while waiting for a callback.
            fullscreenLoading = false;
            AdLogger.debug(tag, codeId + " mMtgInterstitalVideoHandler is null");
        }
    }

    @Override
    protected void loadVideo() {
        AdLogger.debug(tag, codeId + " loadVideo start");
        if (rewardVideoHandler != null) {
            rewardVideoHandler.load();
        } else {
            videoLoading = false;
            AdLogger.debug(tag, codeId + " mMTGRewardVideoHandler is null");
        }
    }

    @Override
    protected void loadBanner() {
        AdLogger.debug(tag, codeId + " loadBanner " + bannerView);
        if (bannerView != null) {
            bannerView.load();
        } else {
            // This branch only logs; bannerLoading is left as it was, unlike the fullscreen and
            // video paths.
            AdLogger.debug(tag, codeId + " loadBanner failed:isHasInit:" + hasInit + ",mMtgBannerView:" + bannerView + ",isBannerLoadReady:" + bannerLoadReady);
        }

    }

    /**
     * Asks for the banner again after a failed load, through the same task as the first load.
     */
    void retryLoadBanner() {
        // The flag is set before the task is posted, so it already reads as loading while the task
        // waits to run.
        bannerLoading = true;
        handler.post(new BannerLoadTask(this));
    }


    @Override
    protected void showFullscreen() {
        AdLogger.debug(tag, codeId + " showMintegralFullscreen ");
        // When not ready, nothing is shown and no failure is reported; the handler's own isReady
        // is only logged.
        if (fullscreenLoadReady && fullscreenHandler != null) {
            AdLogger.debug(tag, codeId + " showMintegralFullscreen ,isReady():" + fullscreenHandler.isReady());
            fullscreenHandler.show();
        }
    }

    @Override
    protected void showVideo() {
        AdLogger.debug(tag, codeId + " showMintegralVideo ");
        // Video show checks the handler's isReady rather than videoLoadReady and, like fullscreen,
        // stays silent when not ready.
        if (rewardVideoHandler != null && rewardVideoHandler.isReady()) {
            rewardVideoHandler.show("1");
        }
    }

    @Override
    public View getBannerView() {
        // Null until initBanner has succeeded.
        return bannerView;
    }


    /**
     * 根据类型 映射对应广告位key
     */
    private String getMintegralKey(String placementId, String type) {
        // An unknown placement or type leaves this empty string, which every init hook treats as a
        // missing key and declines. For example, Mintegral_Third with ad_key_type_video yields
        // videoKeyThird, and Mintegral_Sixth yields empty.
        String key = "";
        // A null placementId makes this string switch throw NullPointerException.
        switch (placementId) {
            case "Mintegral_First": {
                if ("ad_key_type_fullscreen".equals(type)) {
                    key = AdSettings.mintegralIds.fullscreenKeyFirst;
                } else if ("ad_key_type_video".equals(type)) {
                    key = AdSettings.mintegralIds.videoKeyFirst;
                } else if ("ad_key_type_banner".equals(type)) {
                    key = AdSettings.mintegralIds.bannerKeyFirst;
                }
                break;
            }
            case "Mintegral_Second": {
                if ("ad_key_type_fullscreen".equals(type)) {
                    key = AdSettings.mintegralIds.fullscreenKeySecond;
                } else if ("ad_key_type_video".equals(type)) {
                    key = AdSettings.mintegralIds.videoKeySecond;
                } else if ("ad_key_type_banner".equals(type)) {

                    key = AdSettings.mintegralIds.bannerKeySecond;
                }
                break;
            }
            case "Mintegral_Third": {
                if ("ad_key_type_fullscreen".equals(type)) {
                    key = AdSettings.mintegralIds.fullscreenKeyThird;
                } else if ("ad_key_type_video".equals(type)) {
                    key = AdSettings.mintegralIds.videoKeyThird;

                } else if ("ad_key_type_banner".equals(type)) {
                    key = AdSettings.mintegralIds.bannerKeyThird;

                }
                break;
            }
            case "Mintegral_Fourth": {
                if ("ad_key_type_fullscreen".equals(type)) {
                    key = AdSettings.mintegralIds.fullscreenKeyFourth;

                } else if ("ad_key_type_video".equals(type)) {
                    key = AdSettings.mintegralIds.videoKeyFourth;


                } else if ("ad_key_type_banner".equals(type)) {
                    key = AdSettings.mintegralIds.bannerKeyFourth;
                }
                break;
            }
            case "Mintegral_Fifth": {
                if ("ad_key_type_fullscreen".equals(type)) {
                    key = AdSettings.mintegralIds.fullscreenKeyFifth;

                } else if ("ad_key_type_video".equals(type)) {
                    key = AdSettings.mintegralIds.videoKeyFifth;

                } else if ("ad_key_type_banner".equals(type)) {
                    key = AdSettings.mintegralIds.bannerKeyFifth;

                }
                break;
            }
        }
        return key;
    }


    public boolean isHasInit() {
        return hasInit;
    }


    @Override
    protected void initSdk() {
        // Without both app credentials, the method returns before it even reads the enable flag.
        if (TextUtils.isEmpty(AdSettings.mintegralIds.appId) || TextUtils.isEmpty(AdSettings.mintegralIds.appKey)) {
            return;
        }
        boolean enableMintegral = AdSettings.isFlagEnabled("enalble_mintegral_ad", "enalble_mintegral_ad");
        AdLogger.debug(tag, codeId + " enableMintegral : " + enableMintegral);
        // Skips a second start and any start while the flag is off, so repeated calls are
        // harmless.
        if (hasInit || !enableMintegral) return;
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> map = sdk.getMTGConfigurationMap(AdSettings.mintegralIds.appId, AdSettings.mintegralIds.appKey);
        sdk.init(map, context);
        // Called straight after sdk.init returns, on the same thread, not from an SDK completion
        // callback.
        onSdkInitialized();
    }




}
