package com.kwad.sdk.export.i;

import java.util.List;

/**
 * Stand-in for the KS SDK's ad load manager and its load listeners.
 */
public interface IAdRequestManager {
    void loadFullScreenVideoAd(String posId, FullScreenVideoAdListener listener);

    void loadRewardVideoAd(String posId, RewardVideoAdListener listener);

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }
}
