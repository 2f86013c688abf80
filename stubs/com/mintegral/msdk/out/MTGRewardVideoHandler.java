package com.mintegral.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

/**
 * Stand-in for the Mintegral SDK's reward video (no ad network is reached). load() answers on the
 * main thread: a non-empty placement and unit id load, an empty one fails. show() plays a loaded
 * video in MTGRewardVideoActivity, which reports the show, the play end and the close; with no
 * video loaded, or from a finishing activity, the show fails.
 */
public class MTGRewardVideoHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;

    public MTGRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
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

    public void show(String rewardId) {
        if (!loaded || (context instanceof Activity && ((Activity) context).isFinishing())) {
            String reason = loaded ? "activity is finishing" : "no video loaded";
            handler.post(() -> listener.onShowFail(reason));
            return;
        }
        loaded = false;
        MTGRewardVideoActivity.play(context, listener, placementId, unitId, rewardId);
    }
}
