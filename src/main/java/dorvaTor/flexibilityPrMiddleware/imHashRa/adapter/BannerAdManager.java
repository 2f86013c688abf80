package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import dorvaTor.flexibilityPrMiddleware.imHashRa.SplashLauncher;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * The Pangolin slot: full-screen video, reward video, banner and the start-screen splash, with
 * ids from AdSettings.pangolinIds. The banner is the express banner (bannerKeyFirst), or the
 * plain banner (bannerKeySecond) when no express id is set. Loaded ads are kept here until shown.
 */
public class BannerAdManager extends AdPlatform {
    static final String TAG = "BannerAdManager";
    /** Starts the splash log lines. */
    String logPrefix;

    private TTAdNative adNative;
    TTFullScreenVideoAd fullScreenVideoAd;
    TTRewardVideoAd rewardVideoAd;
    TTNativeExpressAd nativeExpressAd;
    /** The rendered express banner. */
    View expressAdView;
    /** The plain banner's view. */
    private View bannerAdView;
    TTSplashAd splashAd;
    /** Told when the video load it was given for fails; null when that load carries none. */
    Runnable loadCallback;

    final TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener = new PangolinBannerListener(this);
    private final TTAdNative.NativeExpressAdListener expressBannerListener = new BannerAdListener2(this);
    private final TTAdNative.FullScreenVideoAdListener fullscreenLoadListener = new PangolinFullscreenListener(this);
    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullscreenListener = new PangolinFullscreenListener2(this);
    private final TTAdNative.RewardVideoAdListener videoLoadListener = new PangolinRewardVideoListener(this);
    private final TTRewardVideoAd.RewardAdInteractionListener videoListener = new RewardVideoListener2(this);

    private final TTAdNative.BannerAdListener bannerLoadListener = new TTAdNative.BannerAdListener() {
        @Override
        public void onError(int code, String message) {
            AdLogger.logInfo(TAG, codeId + " loadBannerAd--onError  code==" + code + ",message:" + message);
            notifyBannerFailed(codeId, code);
        }

        @Override
        public void onBannerAdLoad(TTBannerAd ad) {
            AdLogger.logInfo(TAG, codeId + " loadBannerAd--onBannerAdLoad");
            ad.setBannerInteractionListener(new PangolinBannerListener2(BannerAdManager.this));
            bannerAdView = ad.getBannerView();
            notifyBannerLoaded(codeId);
        }
    };

    public BannerAdManager() {
        codeId = "Pangolin";
        logPrefix = codeId;
    }

    /**
     * Starts the SDK (needs the app id), sets up the ads, then loads the splash when its id is
     * set.
     */
    @Override
    protected void initSdk() {
        if (TextUtils.isEmpty(AdSettings.pangolinIds.appId)) {
            AdLogger.debug(TAG, codeId + " appId is empty");
            return;
        }
        TTAdSdk.init(context, AdSettings.pangolinIds.appId);
        adNative = TTAdSdk.createAdNative(context);
        onSdkInitialized();
        if (!TextUtils.isEmpty(AdSettings.pangolinIds.startScreenKey)) {
            adNative.loadSplashAd(AdSettings.pangolinIds.startScreenKey, new PangolinSplashLoadListener(this));
        }
    }

    @Override
    protected boolean initFullscreen(Activity activity) {
        return !TextUtils.isEmpty(AdSettings.pangolinIds.fullscreenKeyFirst);
    }

    @Override
    protected boolean initVideo(Activity activity) {
        return !TextUtils.isEmpty(AdSettings.pangolinIds.videoKeyFirst);
    }

    @Override
    protected boolean initBanner(Activity activity) {
        return !TextUtils.isEmpty(AdSettings.pangolinIds.bannerKeyFirst)
                || !TextUtils.isEmpty(AdSettings.pangolinIds.bannerKeySecond);
    }

    /** Ready once the stored ad has cached. */
    @Override
    public boolean isFullscreenReady() {
        return fullscreenLoadReady && fullScreenVideoAd != null;
    }

    @Override
    public boolean isVideoReady() {
        return videoLoadReady && rewardVideoAd != null;
    }

    @Override
    protected void loadFullscreen() {
        adNative.loadFullScreenVideoAd(AdSettings.pangolinIds.fullscreenKeyFirst, fullscreenLoadListener);
    }

    @Override
    protected void loadVideo() {
        adNative.loadRewardVideoAd(AdSettings.pangolinIds.videoKeyFirst, videoLoadListener);
    }

    @Override
    protected void loadBanner() {
        if (!TextUtils.isEmpty(AdSettings.pangolinIds.bannerKeyFirst)) {
            adNative.loadBannerExpressAd(AdSettings.pangolinIds.bannerKeyFirst, expressBannerListener);
        } else {
            adNative.loadBannerAd(AdSettings.pangolinIds.bannerKeySecond, bannerLoadListener);
        }
    }

    /**
     * An ad shows once, and its close only notifies (PangolinFullscreenListener2), so the slot
     * stops counting as ready here and the close loads the next one.
     */
    @Override
    protected void showFullscreen() {
        if (isFullscreenReady()) {
            fullscreenLoadReady = false;
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullscreenListener);
            fullScreenVideoAd.showFullScreenVideoAd(hostActivity);
        }
    }

    @Override
    protected void showVideo() {
        if (isVideoReady()) {
            rewardVideoAd.setRewardAdInteractionListener(videoListener);
            rewardVideoAd.showRewardVideoAd(hostActivity);
        }
    }

    @Override
    public View getBannerView() {
        return expressAdView != null ? expressAdView : bannerAdView;
    }

    @Override
    public boolean isStartScreenReady() {
        return splashAd != null;
    }

    /** Shows the loaded splash over the game; a skip or the countdown's end calls finishSplash. */
    @Override
    protected void showStartScreenAd() {
        if (splashAd == null) {
            return;
        }
        View splashView = splashAd.getSplashView();
        splashAd = null;
        SplashLauncher.getContainer(hostActivity).addView(splashView);
    }

    void finishSplash() {
        AdLogger.debug(TAG, logPrefix + " finishSplash");
        SplashLauncher.onFinish();
    }

    /** Tells the callback of a failed video load. */
    void notifyLoadFailed(Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
