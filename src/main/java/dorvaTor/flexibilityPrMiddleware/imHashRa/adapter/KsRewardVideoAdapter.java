package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import android.app.Activity;

import com.kwad.sdk.export.i.KsAdSDK;
import com.kwad.sdk.export.i.KsFullScreenVideoAd;
import com.kwad.sdk.export.i.KsRewardVideoAd;

import dorvaTor.flexibilityPrMiddleware.imHashRa.AdSettings;
import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

/**
 * KS adapter: fullscreen video and reward video of the slot "KS", with the ids in
 * AdSettings.ksIds. The load listeners keep the first ad of a result; a reward video page
 * dismissed after a play error counts as a failed show, else as a close.
 */
public class KsRewardVideoAdapter extends AdPlatform {
    static final String TAG = "KsRewardVideoAdapter";
    KsFullScreenVideoAd fullScreenAd;
    KsRewardVideoAd ksRewardVideoAd;
    /** The shown reward video reported a play error. */
    private boolean videoError;
    private final KsFullScreenLoadListener fullScreenLoadListener = new KsFullScreenLoadListener(this);
    private final KsVideoAdListener videoLoadListener = new KsVideoAdListener(this);
    private final KsFullscreenListener fullscreenListener = new KsFullscreenListener(this);
    private final KsRewardVideoListener rewardVideoListener = new KsRewardVideoListener(this);

    public KsRewardVideoAdapter() {
        codeId = "KS";
    }

    @Override
    protected void initSdk() {
        if (KsAdSDK.init(context, AdSettings.ksIds.appId)) {
            onSdkInitialized();
        } else {
            AdLogger.debug(TAG, codeId + " init failed, appId:" + AdSettings.ksIds.appId);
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
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(AdSettings.ksIds.fullscreenKeyFirst, fullScreenLoadListener);
    }

    @Override
    protected void loadVideo() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(AdSettings.ksIds.videoKeyFirst, videoLoadListener);
    }

    @Override
    protected void showFullscreen() {
        AdLogger.debug(TAG, codeId + " showFullscreen fullScreenAd:" + fullScreenAd);
        if (fullScreenAd != null && fullscreenLoadReady) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(fullscreenListener);
            fullScreenAd.showFullScreenVideoAd(hostActivity);
        }
    }

    @Override
    protected void showVideo() {
        AdLogger.debug(TAG, codeId + " showVideo ksRewardVideoAd:" + ksRewardVideoAd);
        if (ksRewardVideoAd != null && videoLoadReady) {
            ksRewardVideoAd.setRewardAdInteractionListener(rewardVideoListener);
            ksRewardVideoAd.showRewardVideoAd(hostActivity);
        }
    }

    void markVideoError(boolean error) {
        videoError = error;
    }

    /** The reward video page is gone: after a play error the show failed, else the ad closed. */
    void handlePageDismiss() {
        if (videoError) {
            videoError = false;
            handleShowFailure(false);
        } else {
            markClosed();
        }
    }
}
