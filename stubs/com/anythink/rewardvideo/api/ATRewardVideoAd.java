package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Stand-in for a TopOn reward video. Answers later on the main thread: a non-empty placement id
 * loads, an empty one fails with code "1"; a loaded ad shows once (play start, play end, reward,
 * close).
 */
public class ATRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean loaded;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onRewardedVideoAdFailed(new AdError("1", "placement id is empty"));
            } else {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> listener.onRewardedVideoAdPlayStart(info));
        handler.post(() -> listener.onRewardedVideoAdPlayEnd(info));
        handler.post(() -> listener.onReward(info));
        handler.post(() -> listener.onRewardedVideoAdClosed(info));
    }
}
