package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Stand-in for a TopOn interstitial. Answers later on the main thread: a non-empty placement id
 * loads, an empty one fails with code "1"; a loaded ad shows once (show, video start, video end,
 * close).
 */
public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean loaded;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onInterstitialAdLoadFail(new AdError("1", "placement id is empty"));
            } else {
                loaded = true;
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> listener.onInterstitialAdShow(info));
        handler.post(() -> listener.onInterstitialAdVideoStart(info));
        handler.post(() -> listener.onInterstitialAdVideoEnd(info));
        handler.post(() -> listener.onInterstitialAdClose(info));
    }
}
