package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Stand-in for a TopOn banner: a plain solid-colour view. loadAd answers later on the main
 * thread: a non-empty placement id loads, an empty one fails with code "1". A loaded banner
 * reports its show when it is put on screen and its close when it is taken off.
 */
public class ATBannerView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;
    private boolean loaded;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumWidth(320);
        setMinimumHeight(50);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onBannerFailed(new AdError("1", "placement id is empty"));
            } else {
                loaded = true;
                listener.onBannerLoaded();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !shown) {
            shown = true;
            handler.post(() -> listener.onBannerShow(new ATAdInfo(placementId)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shown) {
            shown = false;
            loaded = false;
            handler.post(() -> listener.onBannerClose(new ATAdInfo(placementId)));
        }
    }
}
