package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the com.qq.e SDK's full-screen interstitial (no ad network is reached). It answers
 * on the main thread: a non-empty ad unit id loads, an empty one fails; a loaded ad shows once
 * (opened, exposed, video start and end, then it closes, unless closed before); with none loaded,
 * or on a finishing activity, the video fails. A destroyed ad reports nothing more.
 */
public class UnifiedInterstitialAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean showing;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
                                 UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadFullScreenAD() {
        post(() -> {
            if (TextUtils.isEmpty(posId)) {
                loaded = false;
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad: empty ad unit id"));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void showFullScreenAD(Activity activity) {
        if (!loaded || activity.isFinishing()) {
            post(() -> {
                if (mediaListener != null) {
                    mediaListener.onVideoError(new AdError(AdError.NOT_SHOWN, "video not shown"));
                }
            });
            return;
        }
        loaded = false;
        showing = true;
        post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        });
        post(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
        });
        post(this::close);
    }

    public void close() {
        if (showing) {
            showing = false;
            post(listener::onADClosed);
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        showing = false;
    }

    private void post(Runnable callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
