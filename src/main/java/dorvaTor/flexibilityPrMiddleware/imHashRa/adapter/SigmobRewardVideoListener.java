package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

import dorvaTor.flexibilityPrMiddleware.imHashRa.network.callback.SigmobVideoEventCallback;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.AdTracker;
import dorvaTor.robustApplItem.infDisp.LowMemoryHandler;

// Sigmob reports fullscreen and video events through one callback; the placement id decides which slot an event belongs to.
class SigmobRewardVideoListener implements SigmobVideoEventCallback {

    final SigmobRewardVideoAdapter outer;

    SigmobRewardVideoListener(SigmobRewardVideoAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        AdLogger.logDebug(outer.TAG, "placementId = " + placementId);
        // Fullscreen and video ids are checked by two separate ifs, not else-if, so a placement
        // configured as both updates both slots. Only this callback trims ids; the others compare
        // exactly, so whitespace around a configured id matches here but nowhere else.
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_fullscreen").trim().equals(placementId.trim())) {
            outer.markFullscreenLoaded(outer.slotKey);

            AdLogger.logInfo(outer.TAG, outer.slotKey + "  recivie fullscreen ad  ");
            AdTracker.track("A_SigmobAd_FullScreenAd_OnAdReceived", "_requestTime_" + outer.fullscreenRequestTime);

        }
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_video").trim().equals(placementId.trim())) {
            outer.markLoaded(outer.slotKey);
            AdLogger.logInfo(outer.TAG, outer.slotKey + " video recivie ad");
            AdTracker.track("A_SigmobAd_VideoAd_onAdLoad", "_requestTime_" + outer.requestTime);
            // videoLoaded is set only for the video placement; a fullscreen load records itself
            // through markFullscreenLoaded alone.
            outer.videoLoaded = true;
        } else {
            // Reached for every placement that is not the video id, including a fullscreen match.
            // A normal fullscreen load therefore also logs both ids here.
            AdLogger.logInfo(outer.TAG, outer.slotKey + " BaseProtocol.sSigmobVideoKey = " + outer.getAdUnitId(outer.slotKey, "ad_key_type_video"));
            AdLogger.logInfo(outer.TAG, outer.slotKey + "          placementId   = " + placementId);
        }
    }

    @Override
    public void onVideoAdPreLoadSuccess(String placementId) {
        // Preload events are only logged and tracked; slot state changes start at
        // onVideoAdLoadSuccess.
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_fullscreen").equals(placementId)) {
            AdLogger.logInfo(outer.TAG, outer.slotKey + " fullscreen onLoadSuccess:" + Thread.currentThread());
            AdTracker.track("A_SigmobAd_FullscreenAd_readyDowanLoad", "");

        }
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_video").equals(placementId)) {
            AdLogger.logInfo(outer.TAG, outer.slotKey + " video onLoadSuccess:" + Thread.currentThread());
            AdTracker.track("A_SigmobAd_VideoAd_readyDowanLoad", "");
        }

    }

    @Override
    public void onVideoAdPreLoadFail(String placementId) {
        // Preload failure is only tracked; load errors that change state arrive in
        // onVideoAdLoadError.
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_fullscreen").equals(placementId)) {
            AdTracker.track("A_SigmobAd_FullscreenAd_onVideoAdPreLoadFail", "");
        }
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_video").equals(placementId)) {
            AdTracker.track("A_SigmobAd_VideoAd_onVideoAdPreLoadFail", "");
        }
    }

    @Override
    public void onVideoAdPlayStart(String placementId) {
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_fullscreen").equals(placementId)) {

            AdLogger.logInfo(outer.TAG, outer.slotKey + " fullscreen onAdShow");
            AdTracker.track("A_SigmobAde_FullScreenAd_adDisplayed", null);

            outer.markFullscreenShown();
        }
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_video").equals(placementId)) {
            outer.markShown();
            AdLogger.logInfo(outer.TAG, outer.slotKey + " video onAdShow");
            AdTracker.track("A_SigmobAd_VideoAd_onAdOpened", null);
        }
    }

    @Override
    public void onVideoAdPlayEnd(String placementId) {
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_fullscreen").equals(placementId)) {

            AdTracker.track("A_SigmobAd_FullScreenAd_onFullscreenAdPlayEnd", null);


            outer.markFullscreenPlayEnd();
        }
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_video").equals(placementId)) {
            AdTracker.track("A_SigmobAd_FullScreenAd_onVideoAdPlayEnd", null);

            outer.markPlayEnd();
        }
    }

    @Override
    public void onVideoAdClicked(String placementId) {
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_fullscreen").equals(placementId)) {
            AdLogger.logInfo(outer.TAG, outer.slotKey + " fullscreen onFullscreenAdClicked");
            AdTracker.track("A_SigmobAd_FullScreenAd_onAdClicked", null);

            outer.markFullscreenClicked();
        }
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_video").equals(placementId)) {
            AdLogger.logInfo(outer.TAG, outer.slotKey + " video onVideoAdClicked");
            AdTracker.track("A_SigmobAd_VideoAd_onAdClicked", null);
            outer.markClicked();
        }
    }

    @Override
    public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_fullscreen").equals(placementId)) {

            AdTracker.track("A_SigmobAd_FullScreenAd_onClosed", null);
            outer.markFullscreenClosed();
            // finishFullscreen runs after the closed mark, so the close is recorded first.
            outer.finishFullscreen();
        }
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_video").equals(placementId)) {

            // Play end is recorded only for a completed view, and before markClosed, so the slot
            // already carries it when it closes. An incomplete view closes without a play end.
            if (windRewardInfo.isComplete()) {
                AdLogger.logInfo(outer.TAG, outer.slotKey + " video onVideoComplete " + placementId);
                AdTracker.track("A_SigmobAd_VideoAd_onVideoCompleted", null);

                outer.markPlayEnd();
            }
            outer.markClosed();
            AdTracker.track("A_SigmobAd_VideoAd_onVideoClosed", null);

        }
    }

    @Override
    public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
        // Errors are split by placement. The video slot uses reportLoadError with requestTime, and
        // the fullscreen slot uses reportFullscreenLoadError with fullscreenRequestTime.
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_video").equals(placementId)) {
            outer.reportLoadError(outer.slotKey, windAdError.getErrorCode());
            AdLogger.logInfo(outer.TAG, outer.slotKey + " video onVideoLoadFail errorMsg:" + windAdError.getErrorCode());
            AdTracker.track("A_SigmobAd_VideoAd_onAdFailedToLoad", windAdError.getErrorCode() + "_requestTime_" + outer.requestTime);
        }

        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_fullscreen").equals(placementId)) {
            outer.reportFullscreenLoadError(outer.slotKey, windAdError.getErrorCode());
            AdTracker.track("A_SigmobAd_FullScreenAd_onError", windAdError.getErrorCode() + "_requestTime_" + outer.fullscreenRequestTime);
            AdLogger.logInfo(outer.TAG, outer.slotKey + " fullscreen onVideoLoadFail errorMsg:" + windAdError.getErrorCode());
        }
    }

    @Override
    public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_fullscreen").equals(placementId)) {
            AdLogger.logInfo(outer.TAG, outer.slotKey + " fullscreen onShowFail=" + windAdError.getErrorCode());
            AdTracker.track("A_SigmobAd_FullscreenAd_onAdShowFail", "" + windAdError.getErrorCode());
            // Fullscreen show failures send no low-memory report, unlike video show failures.
            outer.handleFullscreenShowFailure();
        }
        if (outer.getAdUnitId(outer.slotKey, "ad_key_type_video").equals(placementId)) {
            AdLogger.logInfo(outer.TAG, outer.slotKey + " video onShowFail=" + windAdError.getErrorCode());
            AdTracker.track("A_SigmobAd_VideoAd_onAdShowFail", "" + windAdError.getErrorCode());
            LowMemoryHandler.onLowMemory("OnShowVideoFailByLowMemorry");
            outer.handleShowFailure(true);
        }
    }
}
