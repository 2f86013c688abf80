package com.kwad.sdk.export.i;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a loaded KS fullscreen video ad: shown once, it answers on the main thread with
 * play start, play end and the page's dismiss.
 */
public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        FullScreenVideoAdInteractionListener l = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(l::onVideoPlayStart);
        handler.post(l::onVideoPlayEnd);
        handler.post(l::onPageDismiss);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
