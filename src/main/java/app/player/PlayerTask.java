/*
 * Delayed re-prepare posted on a Handler, where id picks the variant. With id 0 it prepares and
 * logs only while the player is not READY; with any other id it always prepares.
 * PlayerStateListener posts id 1 for network retries.
 */
package app.player;


import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerTask implements Runnable {
    public final int id;
    public final ExoPlayer player;

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                // Skips the prepare when playback has already reached READY before the delay ran
                // out.
                if (this.player.getPlaybackState() != Player.STATE_READY) {
                    Log.i("LivePlayer", "403 recovery — reprepare after fresh TLS pool");
                    this.player.prepare();
                }
                break;
            default:
                this.player.prepare();
                break;
        }
    }

    public PlayerTask(ExoPlayer exoPlayer, int i) {
        this.id = i;
        this.player = exoPlayer;
    }
}
