/*
 * Relays the KS SDK's full-screen video lifecycle into the owning KsRewardVideoAdapter. Every
 * callback logs under the adapter's TAG and codeId and records a named event. All but the skip
 * also call an adapter notify method: start maps to shown, end to completed, a play error to show
 * failure, and dismiss to closed.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.kwad.sdk.export.i.KsFullScreenVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * Forwards full-screen video callbacks from the KS SDK to the owning adapter and reports each one
 * through EventTracker.
 */
class KsFullscreenListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Adapter supplied at construction; its codeId tags every log line, and its
     * fullscreenRequestTime is read when playback fails.
     */
    final KsRewardVideoAdapter ksRewardVideoAdapter;

    KsFullscreenListener(KsRewardVideoAdapter ksRewardVideoAdapter) {
        this.ksRewardVideoAdapter = ksRewardVideoAdapter;
    }

    @Override
    public void onAdClicked() {
        AdLogger.debug(KsRewardVideoAdapter.TAG, ksRewardVideoAdapter.codeId + " fullscreen onAdClicked");
        ksRewardVideoAdapter.notifyAdClicked();
        EventTracker.track("A_KSAd_FullscreenAd_onAdClicked", null);
    }

    @Override
    public void onPageDismiss() {
        AdLogger.debug(KsRewardVideoAdapter.TAG, ksRewardVideoAdapter.codeId + " fullscreen onPageDismiss");
        ksRewardVideoAdapter.notifyFullscreenClosed();
        // Runs after the close notice, so the adapter drops its stored full-screen ad only once
        // closure has been reported.
        ksRewardVideoAdapter.clearFullscreenAd();
        EventTracker.track("A_KSAd_FullscreenAd_onPageDismiss", null);
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLogger.debug(KsRewardVideoAdapter.TAG, ksRewardVideoAdapter.codeId + " fullscreen onVideoPlayError:" + code + ",extra is " + extra);
        ksRewardVideoAdapter.notifyShowFailed();
        // Only this event carries detail: error code 3 with a request time of 1200 would be sent
        // as "3_requestTime_1200".
        EventTracker.track("A_KSAd_FullscreenAd_onVideoPlayError", code + "_requestTime_" + ksRewardVideoAdapter.fullscreenRequestTime);
    }

    @Override
    public void onVideoPlayEnd() {
        AdLogger.debug(KsRewardVideoAdapter.TAG, ksRewardVideoAdapter.codeId + " fullscreen onVideoPlayEnd");
        ksRewardVideoAdapter.notifyVideoCompleted();
        EventTracker.track("A_KSAd_FullscreenAd_onVideoPlayEnd", null);
    }

    @Override
    public void onVideoPlayStart() {
        AdLogger.debug(KsRewardVideoAdapter.TAG, ksRewardVideoAdapter.codeId + " fullscreen onVideoPlayStart");
        ksRewardVideoAdapter.notifyAdShown();
        EventTracker.track("A_KSAd_FullscreenAd_onVideoPlayStart", null);
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.debug(KsRewardVideoAdapter.TAG, ksRewardVideoAdapter.codeId + " fullscreen onSkippedVideo");
        EventTracker.track("A_KSAd_FullscreenAd_onSkippedVideo", null);
    }

}
