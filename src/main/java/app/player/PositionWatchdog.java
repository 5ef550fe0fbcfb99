package app.player;

import B1.G_2;
import B1.y_2;

import H.c0_2;
import H.g0_2;

import android.os.Handler;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Polls every 4000 ms. Three polls in a row at the same position count as a stall and trigger a
 * reload, at most 3 times.
 */
public final class PositionWatchdog implements Runnable {
    public final Handler handler;
    public final R3.u_2 lastPosition;
    public final ExoPlayer player;
    public final R3.t_2 recoveryCount;
    public final R3.v_2 recoveryRunnable;
    public final g0_2 reloadCounter;
    public final R3.t_2 stallCount;
    public final c0_2 stateHolder;
    public final R3.v_2 watchdogRunnable;

    public PositionWatchdog(ExoPlayer exoPlayer, R3.u_2 longBox, R3.t_2 intBox, R3.t_2 intBox2, c0_2 mutableState, g0_2 scopeHolder, R3.v_2 runnableBox, Handler handler, R3.v_2 runnableBox2) {
        this.player = exoPlayer;
        this.lastPosition = longBox;
        this.stallCount = intBox;
        this.recoveryCount = intBox2;
        this.stateHolder = mutableState;
        this.reloadCounter = scopeHolder;
        this.watchdogRunnable = runnableBox;
        this.handler = handler;
        this.recoveryRunnable = runnableBox2;
    }

    @Override
    public final void run() {
        G_2 exoPlayer = (G_2) this.player;
        int playbackState = exoPlayer.M();
        // Only READY or BUFFERING with L() true is checked. Otherwise the stall count resets.
        if (exoPlayer.L() && (playbackState == 3 || playbackState == 2)) {
            long currentPosition = exoPlayer.G();
            if (currentPosition == this.lastPosition.h) {
                this.stallCount.h = this.stallCount.h + 1;
            } else {
                this.stallCount.h = 0;
            }
            this.lastPosition.h = currentPosition;
            if (this.stallCount.h >= 3) {
                // Both reset, so the next stall needs three fresh unchanged polls.
                this.stallCount.h = 0;
                this.lastPosition.h = 0L;
                if (this.recoveryCount.h >= 3) {
                    Log.w("LivePlayer", "stall recovery cap reached — surfacing error");
                    this.stateHolder.setValue(new ErrorState("The channel keeps stalling. Try again."));
                    return;
                }
                // Incremented before display, so the first recovery shows 1/3.
                this.recoveryCount.h = this.recoveryCount.h + 1;
                Log.w("LivePlayer", "position stall detected (12s no advance, state=" + playbackState + ") — auto-recover attempt " + this.recoveryCount.h + "/3");
                this.stateHolder.setValue(new BufferingState(this.recoveryCount.h, 3));
                g0_2 scopeHolder = this.reloadCounter;
                scopeHolder.g(scopeHolder.f() + 1);
                Child2CookieJar.cancelDelayedRunnable(this.recoveryRunnable, this.handler);
                y_2 actionTask = new y_2(this.recoveryRunnable, 11, this.stateHolder);
                this.recoveryRunnable.h = actionTask;
                this.handler.postDelayed(actionTask, 15000L);
            }
        } else {
            this.stallCount.h = 0;
            // Seeded with the real position only when READY, otherwise 0.
            this.lastPosition.h = playbackState == 3 ? exoPlayer.G() : 0L;
        }
        // Reschedules on every path except the capped-error return above.
        this.watchdogRunnable.h = this;
        this.handler.postDelayed(this, 4000L);
    }
}
