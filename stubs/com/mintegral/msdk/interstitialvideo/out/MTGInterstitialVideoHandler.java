package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Mintegral SDK's full-screen video (no ad network is reached). It answers on
 * the main thread: a non-empty placement and unit id load, an empty one fails; a loaded video
 * shows once (show, play end, close); with none loaded, or from a finishing activity, the show
 * fails.
 */
public class MTGInterstitialVideoHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MTGInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(unitId)) {
                loaded = false;
                listener.onVideoLoadFail("no ad: empty placement or unit id");
                return;
            }
            loaded = true;
            listener.onLoadSuccess(placementId, unitId);
            listener.onVideoLoadSuccess(placementId, unitId);
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        if (!loaded || (context instanceof Activity && ((Activity) context).isFinishing())) {
            String reason = loaded ? "activity is finishing" : "no video loaded";
            handler.post(() -> listener.onShowFail(reason));
            return;
        }
        loaded = false;
        handler.post(() -> listener.onAdShow());
        handler.post(() -> listener.onVideoComplete(placementId, unitId));
        handler.post(() -> listener.onAdClose(true));
    }
}
