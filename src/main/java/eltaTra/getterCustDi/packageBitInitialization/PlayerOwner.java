package eltaTra.getterCustDi.packageBitInitialization;

import android.media.MediaPlayer;

/**
 * The engine's media player and the latest buffering percentage it reported.
 */
public class PlayerOwner {
    final MediaPlayer player = new MediaPlayer();
    int bufferPercent;

    public void listen() {
        player.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
    }
}
