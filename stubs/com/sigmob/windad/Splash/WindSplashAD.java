package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

/**
 * Stand-in for a Sigmob splash ad: loads and shows at once in the given container, on the main
 * thread. The ad is a plain solid-colour view; it is presented, then closed. An empty placement
 * id fails to present.
 */
public class WindSplashAD {
    private final Activity activity;
    private final ViewGroup container;
    private final String placementId;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, ViewGroup container, String placementId, WindSplashADListener listener) {
        this.activity = activity;
        this.container = container;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAdAndShow() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onSplashAdFailToPresent(WindAdError.ERROR_PLACEMENT_EMPTY, placementId);
                return;
            }
            View ad = new View(activity);
            ad.setBackgroundColor(Color.DKGRAY);
            container.addView(ad, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onSplashAdSuccessPresentScreen();
            handler.post(() -> {
                container.removeView(ad);
                listener.onSplashClosed();
            });
        });
    }
}
