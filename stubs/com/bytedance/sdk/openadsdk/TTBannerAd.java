package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for a loaded Pangolin banner: a plain solid-colour view that reports its show, later
 * on the main thread, when it is first put on screen.
 */
public class TTBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View bannerView;
    private AdInteractionListener listener;

    TTBannerAd(Context context) {
        bannerView = new View(context);
        bannerView.setBackgroundColor(Color.LTGRAY);
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                handler.post(() -> listener.onAdShow(v, 1));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdClicked(View view, int type);
    }
}
