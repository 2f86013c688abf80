package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import dorvaTor.flexibilityPrMiddleware.imHashRa.SplashLauncher;
import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * Sigmob adapter: fullscreen and reward video of the slot "Sigmob" through one video object and
 * one listener (the placement id tells them apart), and the splash shown in SplashLauncher's
 * layer. Ids from AdSettings.sigmobIds.
 */
public class SigmobRewardVideoAdapter extends AdPlatform {
    /** Starts the splash's log lines. */
    String logPrefix = "Sigmob splash";
    private WindRewardedVideoAd rewardedVideoAd;
    private final SigmobRewardVideoListener videoListener = new SigmobRewardVideoListener(this);
    private final SigmobSplashListener splashListener = new SigmobSplashListener(this);

    public SigmobRewardVideoAdapter() {
        codeId = "Sigmob";
    }

    @Override
    protected void initSdk() {
        if (WindAds.init(context, AdSettings.sigmobIds.appId, AdSettings.sigmobIds.appKey)) {
            rewardedVideoAd = new WindRewardedVideoAd(videoListener);
            onSdkInitialized();
        } else {
            AdLogger.debug(tag, codeId + " init failed, appId:" + AdSettings.sigmobIds.appId);
        }
    }

    @Override
    protected boolean initFullscreen(Activity activity) {
        return true;
    }

    @Override
    protected boolean initVideo(Activity activity) {
        return true;
    }

    @Override
    protected void loadFullscreen() {
        rewardedVideoAd.loadAd(getAdUnitId(codeId, "ad_key_type_fullscreen"));
    }

    @Override
    protected void loadVideo() {
        rewardedVideoAd.loadAd(getAdUnitId(codeId, "ad_key_type_video"));
    }

    @Override
    protected void showFullscreen() {
        if (fullscreenLoadReady) {
            rewardedVideoAd.show(hostActivity, getAdUnitId(codeId, "ad_key_type_fullscreen"));
        }
    }

    @Override
    protected void showVideo() {
        if (videoLoadReady) {
            rewardedVideoAd.show(hostActivity, getAdUnitId(codeId, "ad_key_type_video"));
        }
    }

    /** A splash loads as it shows, so it can be shown once the SDK is ready and a splash id is set. */
    @Override
    public boolean isStartScreenReady() {
        return hasInit && !TextUtils.isEmpty(AdSettings.sigmobIds.startScreenKey);
    }

    @Override
    protected void showStartScreenAd() {
        AdLogger.debug(tag, logPrefix + " show " + AdSettings.sigmobIds.startScreenKey);
        new WindSplashAD(hostActivity, SplashLauncher.getContainer(hostActivity),
                AdSettings.sigmobIds.startScreenKey, splashListener).loadAdAndShow();
    }

    /** Picks the ad unit id configured for the given code id slot and ad type. */
    String getAdUnitId(String codeid, String type) {
        String str_fullScreenAdUnitId = "";
        String str_videoAdUnitId = "";
        // An unknown slot leaves both keys empty.
        switch (codeid) {
            case "Sigmob":
                str_fullScreenAdUnitId = AdSettings.sigmobIds.fullscreenKeyFirst;
                str_videoAdUnitId = AdSettings.sigmobIds.videoKeyFirst;
                break;
        }
        if ("ad_key_type_fullscreen".equals(type)) {
            return str_fullScreenAdUnitId;
        } else if ("ad_key_type_video".equals(type)) {
            return str_videoAdUnitId;
        }
        return "";
    }
}
