package app.player;

import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Ref;

/**
 * Runs 8000 ms after the player reported BUFFERING, unless READY, ENDED or IDLE cancelled it first.
 * A player still buffering then counts one more long wait. PlayerStateListener re-arms it on the
 * next BUFFERING and, once the count has reached 3, shows the error instead; READY zeroes it.
 */
public final class BufferingWatchdog implements Runnable {
    public final ExoPlayer player;
    public final Ref.IntRef retries;

    public BufferingWatchdog(ExoPlayer player, Ref.IntRef retries) {
        this.player = player;
        this.retries = retries;
    }

    @Override
    public final void run() {
        if (this.player.getPlaybackState() != Player.STATE_BUFFERING) {
            return;
        }
        this.retries.element = this.retries.element + 1;
        Log.w("LivePlayer", "still buffering after 8s — " + this.retries.element + "/3");
    }
}
