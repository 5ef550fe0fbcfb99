package app.player;

import B1.G_2;

import H.c0_2;

import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * One-second tick of the 429 overlay. It stops by itself once the state is no longer
 * ConcurrentLimit.
 */
public final class ConcurrencyCountdown implements Runnable {
    public final R3.v_2 countdownRunnable;
    public final Handler handler;
    public final ExoPlayer player;
    public final R3.t_2 retryCounter;
    public final c0_2 stateHolder;

    public ConcurrencyCountdown(c0_2 mutableState, R3.v_2 runnableBox, Handler handler, R3.t_2 intBox, ExoPlayer exoPlayer) {
        this.stateHolder = mutableState;
        this.countdownRunnable = runnableBox;
        this.handler = handler;
        this.retryCounter = intBox;
        this.player = exoPlayer;
    }

    @Override
    public final void run() {
        ConcurrentLimitState concurrentLimitState;
        c0_2 mutableState = this.stateHolder;
        Object playerState = mutableState.getValue();
        if (playerState instanceof ConcurrentLimitState) {
            concurrentLimitState = (ConcurrentLimitState) playerState;
        } else {
            concurrentLimitState = null;
        }
        if (concurrentLimitState == null) {
            return;
        }
        int secondsUntilRetry = concurrentLimitState.secondsUntilRetry - 1;
        // Starting from 5, the ticks show 4, 3, 2, 1, then re-prepare about 5 s after the 429
        // instead of rescheduling.
        if (secondsUntilRetry <= 0) {
            // Up to 12 automatic re-prepares, then the overlay stays at 0. READY zeroes the shared
            // counter.
            if (this.retryCounter.h < 12) {
                R3.t_2 intBox = this.retryCounter;
                intBox.h = intBox.h + 1;
                ((G_2) this.player).T();
                return;
            } else {
                mutableState.setValue(new ConcurrentLimitState(0));
                return;
            }
        }
        mutableState.setValue(new ConcurrentLimitState(secondsUntilRetry));
        // Stored so other code can cancel the next tick.
        this.countdownRunnable.h = this;
        this.handler.postDelayed(this, 1000L);
    }
}
