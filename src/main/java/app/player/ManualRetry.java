package app.player;

import D3.A_2;

import H.g0_2;

import android.os.Handler;
import android.util.Log;

/**
 * User-triggered retry: clears every recovery counter and pending timer, then bumps reloadCounter
 * so the load runs again.
 */
public final class ManualRetry implements Q3.a_2 {
    public final R3.t_2 bufferAttempts;
    public final R3.t_2 concurrentAttempts;
    public final Handler handler;
    public final R3.u_2 lastPosition;
    public final R3.t_2 positionAttempts;
    public final g0_2 reloadCounter;
    public final R3.t_2 reprepareAttempts;
    public final R3.v_2 retryRunnable;
    public final R3.v_2 stallRunnable;
    public final R3.t_2 stallAttempts;
    public final R3.v_2 stateEndRunnable;
    public final R3.t_2 stateEndAttempts;
    public final String url;
    public final R3.t_2 watchdogAttempts;
    public final R3.v_2 watchdogRunnable;

    public ManualRetry(R3.t_2 intBox, R3.t_2 intBox2, R3.t_2 intBox3, R3.t_2 intBox4, R3.t_2 intBox5, R3.t_2 intBox6, R3.t_2 intBox7, R3.u_2 longBox, R3.v_2 runnableBox, String str, g0_2 scopeHolder, R3.v_2 runnableBox2, Handler handler, R3.v_2 runnableBox3, R3.v_2 runnableBox4) {
        this.bufferAttempts = intBox;
        this.stateEndAttempts = intBox2;
        this.concurrentAttempts = intBox3;
        this.reprepareAttempts = intBox4;
        this.watchdogAttempts = intBox5;
        this.positionAttempts = intBox6;
        this.stallAttempts = intBox7;
        this.lastPosition = longBox;
        this.retryRunnable = runnableBox;
        this.url = str;
        this.reloadCounter = scopeHolder;
        this.stallRunnable = runnableBox2;
        this.handler = handler;
        this.watchdogRunnable = runnableBox3;
        this.stateEndRunnable = runnableBox4;
    }

    @Override
    public final Object d() {
        // Zeroing every counter gives the retry a full budget of automatic recoveries again.
        this.bufferAttempts.h = 0;
        this.stateEndAttempts.h = 0;
        this.concurrentAttempts.h = 0;
        this.reprepareAttempts.h = 0;
        this.watchdogAttempts.h = 0;
        this.positionAttempts.h = 0;
        this.stallAttempts.h = 0;
        // Resetting lastPosition stops the position watchdog from comparing against a position
        // from before the retry.
        this.lastPosition.h = 0L;
        Child2CookieJar.cancelScheduledRunnable(this.stallRunnable, this.handler);
        Child2CookieJar.cancelPendingRunnable(this.watchdogRunnable, this.handler);
        Child2CookieJar.cancelDelayedRunnable(this.stateEndRunnable, this.handler);
        // The backoff retry is removed and the box cleared, so it cannot re-prepare after the
        // reload.
        R3.v_2 runnableBox = this.retryRunnable;
        Runnable runnable = (Runnable) runnableBox.h;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        runnableBox.h = null;
        Log.i("LivePlayer", "manual retry — re-running load for " + this.url);
        g0_2 scopeHolder = this.reloadCounter;
        // This counter changing is what requests the new load.
        scopeHolder.g(scopeHolder.f() + 1);
        return A_2.a;
    }
}
