package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a loaded Pangolin full-screen video. It shows once, and only when cached: show,
 * play end, close, later on the main thread.
 */
public class TTFullScreenVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener listener;
    boolean cached;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (!cached) {
            return;
        }
        cached = false;
        handler.post(() -> listener.onAdShow());
        handler.post(() -> listener.onVideoComplete());
        handler.post(() -> listener.onAdClose());
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
