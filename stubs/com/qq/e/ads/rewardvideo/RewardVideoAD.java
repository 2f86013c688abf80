package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the com.qq.e SDK's reward video (no ad network is reached). It answers on the main
 * thread: a non-empty ad unit id loads, an empty one fails; a loaded video shows once (show, play
 * end, close) and then hasShown() is true until a new video loads; with none loaded, or from a
 * finishing activity, the show fails.
 */
public class RewardVideoAD {
    /** How long a loaded video stays valid. */
    private static final long VALID_MS = 30 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                loaded = false;
                listener.onError(new AdError(AdError.NO_AD, "no ad: empty ad unit id"));
                return;
            }
            loaded = true;
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        if (!loaded || (context instanceof Activity && ((Activity) context).isFinishing())) {
            handler.post(() -> listener.onError(new AdError(AdError.NOT_SHOWN, "video not shown")));
            return;
        }
        loaded = false;
        shown = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
        handler.post(() -> listener.onVideoComplete());
        handler.post(() -> listener.onADClose());
    }
}
