package com.mintegral.msdk.reward.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mintegral.msdk.out.RewardVideoListener;

/**
 * Stand-in for the Mintegral SDK's reward video player: a plain black screen. Once created it
 * reports the show; when the video's length has passed it reports the play end and the close and
 * finishes. Finished from outside before that (e.g. by an auto-close), it reports nothing more.
 */
public class MTGRewardVideoActivity extends Activity {
    /** How long the stand-in video plays. */
    public static final long VIDEO_LENGTH_MS = 5000L;
    /** The video that the next player shows (one plays at a time). */
    private static RewardVideoListener nextListener;
    private static String nextPlacementId;
    private static String nextUnitId;
    private static String nextRewardId;

    private RewardVideoListener listener;
    private String placementId;
    private String unitId;
    private String rewardId;

    /** Opens the player for a loaded video. */
    public static void play(Context context, RewardVideoListener listener, String placementId,
                            String unitId, String rewardId) {
        nextListener = listener;
        nextPlacementId = placementId;
        nextUnitId = unitId;
        nextRewardId = rewardId;
        Intent intent = new Intent(context, MTGRewardVideoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View screen = new View(this);
        screen.setBackgroundColor(Color.BLACK);
        setContentView(screen);
        listener = nextListener;
        placementId = nextPlacementId;
        unitId = nextUnitId;
        rewardId = nextRewardId;
        nextListener = null;
        if (listener == null) {
            finish();
            return;
        }
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(this::endVideo, VIDEO_LENGTH_MS);
    }

    private void endVideo() {
        if (isFinishing()) {
            return;
        }
        listener.onVideoComplete(placementId, unitId);
        listener.onAdClose(true, rewardId, 1f);
        finish();
    }
}
