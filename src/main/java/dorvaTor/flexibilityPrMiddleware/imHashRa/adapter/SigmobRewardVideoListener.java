/*
 * Routes each event by comparing its placement id with the adapter's unit ids for the fullscreen
 * and video keys, both looked up from outer.codeId at call time. The two checks are separate ifs
 * rather than else-if, so if both keys resolve to the same id, one event drives both slots.
 * Fullscreen matches go to the notify methods and are tracked with fullscreenRequestTime. Video
 * matches go to the mark, reportLoadError and handleShowFailure methods and use requestTime. The
 * preload callbacks only track events and change no adapter state.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

import dorvaTor.flexibilityPrMiddleware.imHashRa.network.callback.SigmobVideoEventCallback;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.AdTracker;
import dorvaTor.robustApplItem.infDisp.LowMemoryHandler;

// Sigmob reports fullscreen and video events through one callback; the placement id decides which slot an event belongs to.
class SigmobRewardVideoListener implements SigmobVideoEventCallback {

    /**
     * This adapter holds the state of both slots; each callback reads its codeId, tag, requestTime
     * and fullscreenRequestTime, and the load callback sets videoLoadReady.
     */
    final SigmobRewardVideoAdapter outer;

    SigmobRewardVideoListener(SigmobRewardVideoAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        AdLogger.logDebug(outer.tag, "placementId = " + placementId);
        // Both ids are trimmed before comparing here, so surrounding whitespace does not prevent a
        // match; the other callbacks compare the strings exactly as given.
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_fullscreen").trim().equals(placementId.trim())) {
            outer.notifyFullScreenLoaded(outer.codeId);

            AdLogger.logInfo(outer.tag, outer.codeId + "  recivie fullscreen ad  ");
            AdTracker.track("A_SigmobAd_FullScreenAd_OnAdReceived", "_requestTime_" + outer.fullscreenRequestTime);

        }
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_video").trim().equals(placementId.trim())) {
            outer.markLoaded(outer.codeId);
            AdLogger.logInfo(outer.tag, outer.codeId + " video recivie ad");
            AdTracker.track("A_SigmobAd_VideoAd_onAdLoad", "_requestTime_" + outer.requestTime);
            // videoLoadReady is set only for the video placement; a fullscreen load records itself
            // through notifyFullScreenLoaded alone.
            outer.videoLoadReady = true;
        } else {
            // This else pairs only with the video check, so a placement that matched only the
            // fullscreen key also logs the expected video key next to the received id.
            AdLogger.logInfo(outer.tag, outer.codeId + " BaseProtocol.sSigmobVideoKey = " + outer.getAdUnitId(outer.codeId, "ad_key_type_video"));
            AdLogger.logInfo(outer.tag, outer.codeId + "          placementId   = " + placementId);
        }
    }

    @Override
    public void onVideoAdPreLoadSuccess(String placementId) {
        // Preload results only send tracking events with an empty extra; readiness is recorded by
        // onVideoAdLoadSuccess.
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_fullscreen").equals(placementId)) {
            AdLogger.logInfo(outer.tag, outer.codeId + " fullscreen onLoadSuccess:" + Thread.currentThread());
            AdTracker.track("A_SigmobAd_FullscreenAd_readyDowanLoad", "");

        }
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_video").equals(placementId)) {
            AdLogger.logInfo(outer.tag, outer.codeId + " video onLoadSuccess:" + Thread.currentThread());
            AdTracker.track("A_SigmobAd_VideoAd_readyDowanLoad", "");
        }

    }

    @Override
    public void onVideoAdPreLoadFail(String placementId) {
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_fullscreen").equals(placementId)) {
            AdTracker.track("A_SigmobAd_FullscreenAd_onVideoAdPreLoadFail", "");
        }
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_video").equals(placementId)) {
            AdTracker.track("A_SigmobAd_VideoAd_onVideoAdPreLoadFail", "");
        }
    }

    @Override
    public void onVideoAdPlayStart(String placementId) {
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_fullscreen").equals(placementId)) {

            AdLogger.logInfo(outer.tag, outer.codeId + " fullscreen onAdShow");
            AdTracker.track("A_SigmobAde_FullScreenAd_adDisplayed", null);

            // Play start is where both slots record a show: notifyAdShown for fullscreen and
            // markShown for video.
            outer.notifyAdShown();
        }
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_video").equals(placementId)) {
            outer.markShown();
            AdLogger.logInfo(outer.tag, outer.codeId + " video onAdShow");
            AdTracker.track("A_SigmobAd_VideoAd_onAdOpened", null);
        }
    }

    @Override
    public void onVideoAdPlayEnd(String placementId) {
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_fullscreen").equals(placementId)) {

            AdTracker.track("A_SigmobAd_FullScreenAd_onFullscreenAdPlayEnd", null);


            // Fullscreen play end calls notifyVideoCompleted, while a video play end calls
            // markPlayEnd.
            outer.notifyVideoCompleted();
        }
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_video").equals(placementId)) {
            AdTracker.track("A_SigmobAd_FullScreenAd_onVideoAdPlayEnd", null);

            outer.markPlayEnd();
        }
    }

    @Override
    public void onVideoAdClicked(String placementId) {
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_fullscreen").equals(placementId)) {
            AdLogger.logInfo(outer.tag, outer.codeId + " fullscreen onFullscreenAdClicked");
            AdTracker.track("A_SigmobAd_FullScreenAd_onAdClicked", null);

            outer.notifyAdClicked();
        }
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_video").equals(placementId)) {
            AdLogger.logInfo(outer.tag, outer.codeId + " video onVideoAdClicked");
            AdTracker.track("A_SigmobAd_VideoAd_onAdClicked", null);
            outer.markClicked();
        }
    }

    @Override
    public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
        // Fullscreen close runs notifyFullscreenClosed and then clearFullscreenAd; the reward info
        // is consulted only in the video branch.
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_fullscreen").equals(placementId)) {

            AdTracker.track("A_SigmobAd_FullScreenAd_onClosed", null);
            outer.notifyFullscreenClosed();
            // clearFullscreenAd runs after the closed mark, so the close is recorded first.
            outer.clearFullscreenAd();
        }
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_video").equals(placementId)) {

            // A video close marks play end only when the reward info reports completion.
            // markPlayEnd is also called from onVideoAdPlayEnd, so a full view can reach it from
            // both callbacks.
            if (windRewardInfo.isComplete()) {
                AdLogger.logInfo(outer.tag, outer.codeId + " video onVideoComplete " + placementId);
                AdTracker.track("A_SigmobAd_VideoAd_onVideoCompleted", null);

                outer.markPlayEnd();
            }
            // markClosed runs on every video close, whether or not the view was complete.
            outer.markClosed();
            AdTracker.track("A_SigmobAd_VideoAd_onVideoClosed", null);

        }
    }

    @Override
    public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
        // Errors are split by placement. The video slot uses reportLoadError with requestTime, and
        // the fullscreen slot uses notifyFullScreenFailed with fullscreenRequestTime.
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_video").equals(placementId)) {
            // The numeric SDK code is passed through unchanged. For example, code 5 is reported as
            // 5 and tracked as "5_requestTime_" followed by requestTime.
            outer.reportLoadError(outer.codeId, windAdError.getErrorCode());
            AdLogger.logInfo(outer.tag, outer.codeId + " video onVideoLoadFail errorMsg:" + windAdError.getErrorCode());
            AdTracker.track("A_SigmobAd_VideoAd_onAdFailedToLoad", windAdError.getErrorCode() + "_requestTime_" + outer.requestTime);
        }

        if (outer.getAdUnitId(outer.codeId, "ad_key_type_fullscreen").equals(placementId)) {
            outer.notifyFullScreenFailed(outer.codeId, windAdError.getErrorCode());
            AdTracker.track("A_SigmobAd_FullScreenAd_onError", windAdError.getErrorCode() + "_requestTime_" + outer.fullscreenRequestTime);
            AdLogger.logInfo(outer.tag, outer.codeId + " fullscreen onVideoLoadFail errorMsg:" + windAdError.getErrorCode());
        }
    }

    @Override
    public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_fullscreen").equals(placementId)) {
            AdLogger.logInfo(outer.tag, outer.codeId + " fullscreen onShowFail=" + windAdError.getErrorCode());
            AdTracker.track("A_SigmobAd_FullscreenAd_onAdShowFail", "" + windAdError.getErrorCode());
            // A fullscreen show failure only notifies; unlike the video branch, it does not call
            // the low-memory handler.
            outer.notifyShowFailed();
        }
        if (outer.getAdUnitId(outer.codeId, "ad_key_type_video").equals(placementId)) {
            AdLogger.logInfo(outer.tag, outer.codeId + " video onShowFail=" + windAdError.getErrorCode());
            AdTracker.track("A_SigmobAd_VideoAd_onAdShowFail", "" + windAdError.getErrorCode());
            // A video play error goes to the low-memory handler before handleShowFailure(true),
            // the same order the OneWay and TopOn listeners use.
            LowMemoryHandler.onLowMemory("OnShowVideoFailByLowMemorry");
            outer.handleShowFailure(true);
        }
    }
}
