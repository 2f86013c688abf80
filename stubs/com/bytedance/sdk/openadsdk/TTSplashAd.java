package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for a loaded Pangolin splash: a plain solid-colour view. Once on screen it reports its
 * show and counts down; tapping it skips the splash, else the countdown's end is reported. Either
 * one ends it, once.
 */
public class TTSplashAd {
    /** The splash's countdown. */
    static final long SHOW_TIME_MS = 5000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View splashView;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        splashView = new View(context);
        splashView.setBackgroundColor(Color.DKGRAY);
        splashView.setOnClickListener(v -> {
            if (!ended) {
                ended = true;
                listener.onAdSkip();
            }
        });
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                handler.post(() -> listener.onAdShow(v, 1));
                handler.postDelayed(() -> {
                    if (!ended) {
                        ended = true;
                        listener.onAdTimeOver();
                    }
                }, SHOW_TIME_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
