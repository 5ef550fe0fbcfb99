package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.MutableIntState;

import android.os.Handler;
import android.util.Log;

/**
 * User-triggered retry: clears every recovery counter and pending timer, then bumps reloadCounter
 * so the load runs again.
 */
public final class ManualRetry implements Function0 {
    public final Ref.IntRef bufferAttempts;
    public final Ref.IntRef concurrentAttempts;
    public final Handler handler;
    public final Ref.LongRef lastPosition;
    public final Ref.IntRef positionAttempts;
    public final MutableIntState reloadCounter;
    public final Ref.IntRef reprepareAttempts;
    public final Ref.ObjectRef retryRunnable;
    public final Ref.ObjectRef stallRunnable;
    public final Ref.IntRef stallAttempts;
    public final Ref.ObjectRef stateEndRunnable;
    public final Ref.IntRef stateEndAttempts;
    public final String url;
    public final Ref.IntRef watchdogAttempts;
    public final Ref.ObjectRef watchdogRunnable;

    public ManualRetry(Ref.IntRef intBox, Ref.IntRef intBox2, Ref.IntRef intBox3, Ref.IntRef intBox4, Ref.IntRef intBox5, Ref.IntRef intBox6, Ref.IntRef intBox7, Ref.LongRef longBox, Ref.ObjectRef runnableBox, String str, MutableIntState scopeHolder, Ref.ObjectRef runnableBox2, Handler handler, Ref.ObjectRef runnableBox3, Ref.ObjectRef runnableBox4) {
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
    public final Object invoke() {
        // Zeroing every counter gives the retry a full budget of automatic recoveries again.
        this.bufferAttempts.element = 0;
        this.stateEndAttempts.element = 0;
        this.concurrentAttempts.element = 0;
        this.reprepareAttempts.element = 0;
        this.watchdogAttempts.element = 0;
        this.positionAttempts.element = 0;
        this.stallAttempts.element = 0;
        // Resetting lastPosition stops the position watchdog from comparing against a position
        // from before the retry.
        this.lastPosition.element = 0L;
        Child2CookieJar.cancelScheduledRunnable(this.stallRunnable, this.handler);
        Child2CookieJar.cancelPendingRunnable(this.watchdogRunnable, this.handler);
        Child2CookieJar.cancelDelayedRunnable(this.stateEndRunnable, this.handler);
        // The backoff retry is removed and the box cleared, so it cannot re-prepare after the
        // reload.
        Ref.ObjectRef runnableBox = this.retryRunnable;
        Runnable runnable = (Runnable) runnableBox.element;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        runnableBox.element = null;
        Log.i("LivePlayer", "manual retry — re-running load for " + this.url);
        MutableIntState scopeHolder = this.reloadCounter;
        // This counter changing is what requests the new load.
        scopeHolder.setIntValue(scopeHolder.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
