/*
 * Passes KS reward video playback events to state-marking methods on the owning
 * KsRewardVideoAdapter, and logs and tracks each one. Start, click, end, error and dismiss each
 * map to a single wrapper call. Reward verification is only logged.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import com.kwad.sdk.export.i.KsRewardVideoAd;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;
import dorvaTor.iteMu.subscriptOpMagic.EventTracker;

/**
 * KS 激励视频交互监听器
 */
class KsRewardVideoListener implements KsRewardVideoAd.RewardAdInteractionListener {

    /**
     * Owning adapter: supplies codeId and requestTime, and holds the playback state that the mark
     * methods update.
     */
    final KsRewardVideoAdapter wrapper;

    KsRewardVideoListener(KsRewardVideoAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked() {
        AdLogger.debug(KsRewardVideoAdapter.TAG, wrapper.codeId + " video onAdClicked");
        wrapper.markClicked();
        EventTracker.track("A_KSAd_VideoAd_onAdClicked", null);
    }

    @Override
    public void onPageDismiss() {
        AdLogger.debug(KsRewardVideoAdapter.TAG, wrapper.codeId + " video onPageDismiss");
        wrapper.handlePageDismiss();
        EventTracker.track("A_KSAd_VideoAd_onPageDismiss", null);
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLogger.debug(KsRewardVideoAdapter.TAG, wrapper.codeId
                + " video onVideoPlayError:" + code + ",extra is " + extra);
        // Only the play-error callback reports the error code to the tracker, joined with the
        // adapter's requestTime, for example "3_requestTime_" followed by the time.
        wrapper.markVideoError(true);
        EventTracker.track("A_KSAd_VideoAd_onVideoPlayError", code + "_requestTime_" + wrapper.requestTime);
    }

    @Override
    public void onVideoPlayEnd() {
        AdLogger.debug(KsRewardVideoAdapter.TAG, wrapper.codeId + " onVideoPlayEnd");
        wrapper.markPlayEnd();
        EventTracker.track("A_KSAd_VideoAd_onVideoPlayEnd", null);
    }

    @Override
    public void onVideoPlayStart() {
        AdLogger.debug(KsRewardVideoAdapter.TAG, wrapper.codeId + " onVideoPlayStart");
        // The adapter counts the ad as shown once playback starts, not when the page first
        // appears.
        wrapper.markShown();
        EventTracker.track("A_KSAd_VideoAd_onVideoPlayStart", null);
    }

    @Override
    public void onRewardVerify() {
        // Reward verification changes no adapter state here, so any reward handling has to come
        // from the other marks, such as play end or dismiss.
        AdLogger.debug(KsRewardVideoAdapter.TAG, wrapper.codeId + " onRewardVerify");
    }

}
