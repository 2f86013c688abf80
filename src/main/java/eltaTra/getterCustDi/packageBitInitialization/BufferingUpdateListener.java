/*
 * Copies each buffering report from a MediaPlayer into the owner's bufferPercent field, so the
 * owner always holds the latest percentage, from 0 to 100.
 */
package eltaTra.getterCustDi.packageBitInitialization;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    final PlayerOwner owner;

    BufferingUpdateListener(PlayerOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        this.owner.bufferPercent = percent;
    }
}
