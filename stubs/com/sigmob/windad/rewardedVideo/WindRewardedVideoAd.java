package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Sigmob SDK's video ads: one object and one listener for every placement.
 * Answers on the main thread: a non-empty placement id loads, an empty one fails; a loaded
 * placement shows once (play start, play end, close after a complete view).
 */
public class WindRewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> loaded = new HashSet<>();
    private final WindRewardedVideoAdListener listener;

    public WindRewardedVideoAd(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String placementId) {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onVideoAdLoadError(WindAdError.ERROR_PLACEMENT_EMPTY, placementId);
            } else {
                loaded.add(placementId);
                listener.onVideoAdLoadSuccess(placementId);
            }
        });
    }

    public void show(Activity activity, String placementId) {
        if (!loaded.remove(placementId)) {
            handler.post(() -> listener.onVideoAdPlayError(WindAdError.ERROR_AD_NOT_READY, placementId));
            return;
        }
        handler.post(() -> listener.onVideoAdPlayStart(placementId));
        handler.post(() -> listener.onVideoAdPlayEnd(placementId));
        handler.post(() -> listener.onVideoAdClosed(new WindRewardInfo(true), placementId));
    }
}
