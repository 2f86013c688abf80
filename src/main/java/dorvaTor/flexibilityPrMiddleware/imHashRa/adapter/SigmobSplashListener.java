/*
 * Handles Sigmob splash ad callbacks by logging them with the adapter's tag and prefix and
 * recording tracking events. Presentation failure and closing both call the static
 * SplashLauncher.onFinish, so the start screen ends on either outcome. Successful presentation and
 * clicks only log and track and leave the splash running. The tracker receives null as the extra
 * value for the show event, the error code as text for failures, and an empty string for clicks
 * and closes.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;

import dorvaTor.flexibilityPrMiddleware.imHashRa.SplashLauncher;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * Splash callbacks held against a reward video adapter, used only for its tag and logPrefix.
 */
class SigmobSplashListener implements WindSplashADListener{
    /**
     * Every callback reads tag and logPrefix from this adapter, so it must be non-null whenever
     * the SDK calls back.
     */
    final SigmobRewardVideoAdapter sigmobRewardVideoAdapter;

    SigmobSplashListener(SigmobRewardVideoAdapter sigmobRewardVideoAdapter) {
        this.sigmobRewardVideoAdapter = sigmobRewardVideoAdapter;
    }
    @Override
    public void onSplashAdSuccessPresentScreen() {
        AdLogger.info(sigmobRewardVideoAdapter.tag, sigmobRewardVideoAdapter.logPrefix + " onSplashAdSuccessPresentScreen 开屏展示了 ");
        EventTracker.track("A_SigmobAd_ScreenAd_onVideoOpen", null);

    }

    /**
     * A failure to present ends the start screen (SplashLauncher.onFinish), as onSplashClosed does.
     * windAdError must be non-null here.
     */
    @Override
    public void onSplashAdFailToPresent(WindAdError windAdError, String placementId) {
        AdLogger.info(sigmobRewardVideoAdapter.tag, sigmobRewardVideoAdapter.logPrefix + " onSplashAdFailToPresent 开屏展示失败了 windAdError = "+windAdError.name() + " placementId = " + placementId);
        // The numeric error code becomes the tracker's text value by concatenation with an empty
        // string.
        EventTracker.track("A_SigmobAd_ScreenAd_onError", windAdError.getErrorCode()+"");
        SplashLauncher.onFinish();
    }

    @Override
    public void onSplashAdClicked() {
        AdLogger.info(sigmobRewardVideoAdapter.tag, sigmobRewardVideoAdapter.logPrefix + " onSplashAdClicked 开屏展示点击了");

        EventTracker.track("A_SigmobAd_ScreenAd_onClick", "");

    }

    @Override
    public void onSplashClosed() {
        AdLogger.info(sigmobRewardVideoAdapter.tag, sigmobRewardVideoAdapter.logPrefix + " onSplashClosed 开屏展示关闭了");
        EventTracker.track("A_SigmobAd_ScreenAd_onClose", "");
        // Closing ends the start screen through the same static call as a failure to present.
        SplashLauncher.onFinish();

    }
}
