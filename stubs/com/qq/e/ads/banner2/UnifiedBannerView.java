package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the com.qq.e SDK's banner (no ad network is reached): a plain solid-colour view.
 * loadAD() answers on the main thread: a non-empty ad unit id loads, an empty one fails. A
 * destroyed banner reports nothing more.
 */
public class UnifiedBannerView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String appId, String posId,
                             UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.rgb(0, 120, 215));
    }

    public void loadAD() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad: empty ad unit id"));
            } else {
                listener.onADReceive();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
