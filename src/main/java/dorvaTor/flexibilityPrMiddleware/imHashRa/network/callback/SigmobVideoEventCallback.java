package dorvaTor.flexibilityPrMiddleware.imHashRa.network.callback;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

/**
 * The Sigmob video events one listener takes for the fullscreen and the reward video slot; each
 * names the placement id it belongs to.
 */
public interface SigmobVideoEventCallback extends WindRewardedVideoAdListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdPreLoadSuccess(String placementId);

    void onVideoAdPreLoadFail(String placementId);

    void onVideoAdPlayStart(String placementId);

    void onVideoAdPlayEnd(String placementId);

    void onVideoAdClicked(String placementId);

    void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId);

    void onVideoAdLoadError(WindAdError windAdError, String placementId);

    void onVideoAdPlayError(WindAdError windAdError, String placementId);
}
