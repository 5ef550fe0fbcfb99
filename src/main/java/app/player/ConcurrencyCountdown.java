/*
 * One-second countdown tick for the concurrent-limit overlay, posted on the shared Handler. Each
 * run reads the shared state, and the chain stops as soon as that state is no longer a
 * ConcurrentLimitState. Otherwise it lowers the seconds by one and reposts itself. At zero it
 * re-prepares the player and counts the attempt, until 12 attempts have been used.
 */
package app.player;

import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.MutableState;

import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;

public final class ConcurrencyCountdown implements Runnable {
    public final Ref.ObjectRef<Runnable> countdownRunnable;
    public final Handler handler;
    public final ExoPlayer player;
    public final Ref.IntRef retryCounter;
    public final MutableState stateHolder;

    public ConcurrencyCountdown(MutableState mutableState, Ref.ObjectRef<Runnable> runnableBox, Handler handler, Ref.IntRef intBox, ExoPlayer exoPlayer) {
        this.stateHolder = mutableState;
        this.countdownRunnable = runnableBox;
        this.handler = handler;
        this.retryCounter = intBox;
        this.player = exoPlayer;
    }

    @Override
    public final void run() {
        ConcurrentLimitState concurrentLimitState;
        MutableState mutableState = this.stateHolder;
        Object playerState = mutableState.getValue();
        if (playerState instanceof ConcurrentLimitState) {
            concurrentLimitState = (ConcurrentLimitState) playerState;
        } else {
            concurrentLimitState = null;
        }
        if (concurrentLimitState == null) {
            return;
        }
        // Example: after a 429 stores 5, the ticks store 4, 3, 2 and 1, and the fifth tick reaches
        // 0 and calls prepare. The state is left at 1 and the chain ends, so only a new 429 starts
        // another countdown.
        int secondsUntilRetry = concurrentLimitState.secondsUntilRetry - 1;
        if (secondsUntilRetry <= 0) {
            if (this.retryCounter.element < 12) {
                this.retryCounter.element = this.retryCounter.element + 1;
                this.player.prepare();
                return;
            } else {
                // After 12 prepares without a READY reset, the overlay is left at zero seconds and
                // nothing is reposted.
                mutableState.setValue(new ConcurrentLimitState(0));
                return;
            }
        }
        mutableState.setValue(new ConcurrentLimitState(secondsUntilRetry));
        // Stores itself in the box so PlayerErrorListener, PlayerStateListener or ManualRetry can
        // cancel the next tick.
        this.countdownRunnable.element = this;
        this.handler.postDelayed(this, 1000L);
    }
}
