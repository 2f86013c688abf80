package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a loaded Pangolin reward video. It shows once, and only when cached: show, play
 * end, close, later on the main thread.
 */
public class TTRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    boolean cached;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!cached) {
            return;
        }
        cached = false;
        handler.post(() -> listener.onAdShow());
        handler.post(() -> listener.onVideoComplete());
        handler.post(() -> listener.onAdClose());
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onAdClose();
    }
}
