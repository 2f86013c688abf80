package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Stand-in for a TopOn splash. loadAd answers later on the main thread: a non-empty placement id
 * loads, an empty one fails with code "1". A loaded splash shows once in the given container as a
 * plain solid-colour view, then is dismissed when its countdown ends.
 */
public class ATSplashAd {
    /** The splash's countdown. */
    static final long SHOW_TIME_MS = 5000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean loaded;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAdError(new AdError("1", "placement id is empty"));
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        View ad = new View(activity);
        ad.setBackgroundColor(Color.DKGRAY);
        container.addView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> listener.onAdShow(info));
        handler.postDelayed(() -> {
            if (ad.getParent() instanceof ViewGroup) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            listener.onAdDismiss(info);
        }, SHOW_TIME_MS);
    }
}
