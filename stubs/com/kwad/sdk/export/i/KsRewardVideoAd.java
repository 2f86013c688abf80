package com.kwad.sdk.export.i;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a loaded KS reward video ad: shown once, it answers on the main thread with play
 * start, play end, the reward and the page's dismiss.
 */
public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        RewardAdInteractionListener l = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(l::onVideoPlayStart);
        handler.post(l::onVideoPlayEnd);
        handler.post(l::onRewardVerify);
        handler.post(l::onPageDismiss);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }
}
