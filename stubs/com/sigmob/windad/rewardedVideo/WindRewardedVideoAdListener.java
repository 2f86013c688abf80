package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;

/**
 * Stand-in for the Sigmob SDK's video listener: every event names its placement id.
 */
public interface WindRewardedVideoAdListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdPlayStart(String placementId);

    void onVideoAdPlayEnd(String placementId);

    void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId);

    void onVideoAdLoadError(WindAdError windAdError, String placementId);

    void onVideoAdPlayError(WindAdError windAdError, String placementId);
}
