/*
 * User-triggered reload, run as a no-argument function. It shares its counters, last-position box,
 * runnable boxes, Handler and reload counter with the player listeners, so resetting them here
 * gives every automatic recovery its full allowance again. It clears the counters first, then
 * cancels the pending timers, and last increments the reload counter, which it logs as re-running
 * the load for the URL. PlayerHolder.retry sets the state to IdleState before it calls this.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.MutableIntState;

import android.os.Handler;
import android.util.Log;

public final class ManualRetry implements Function0 {
    public final Ref.IntRef concurrentRetries;
    public final Ref.IntRef bufferWatchdogRetries;
    public final Handler handler;
    public final Ref.LongRef lastPosition;
    public final Ref.IntRef endedRetries;
    public final MutableIntState reloadCounter;
    public final Ref.IntRef stallRecoveries;
    public final Ref.ObjectRef<Runnable> retryRunnable;
    public final Ref.ObjectRef<Runnable> countdownRunnable;
    public final Ref.IntRef forbiddenRetries;
    public final Ref.ObjectRef<Runnable> followUpRunnable;
    public final Ref.IntRef networkRetries;
    public final String url;
    public final Ref.IntRef stallCount;
    public final Ref.ObjectRef<Runnable> evictionRunnable;

    public ManualRetry(Ref.IntRef concurrentRetries, Ref.IntRef networkRetries, Ref.IntRef bufferWatchdogRetries, Ref.IntRef stallRecoveries, Ref.IntRef stallCount, Ref.IntRef endedRetries, Ref.IntRef forbiddenRetries, Ref.LongRef longBox, Ref.ObjectRef<Runnable> runnableBox, String str, MutableIntState reloadCounter, Ref.ObjectRef<Runnable> countdownRunnable, Handler handler, Ref.ObjectRef<Runnable> evictionRunnable, Ref.ObjectRef<Runnable> followUpRunnable) {
        this.concurrentRetries = concurrentRetries;
        this.networkRetries = networkRetries;
        this.bufferWatchdogRetries = bufferWatchdogRetries;
        this.stallRecoveries = stallRecoveries;
        this.stallCount = stallCount;
        this.endedRetries = endedRetries;
        this.forbiddenRetries = forbiddenRetries;
        this.lastPosition = longBox;
        this.retryRunnable = runnableBox;
        this.url = str;
        this.reloadCounter = reloadCounter;
        this.countdownRunnable = countdownRunnable;
        this.handler = handler;
        this.evictionRunnable = evictionRunnable;
        this.followUpRunnable = followUpRunnable;
    }

    @Override
    public final Object invoke() {
        // Each count that an automatic recovery checks against its cap starts from zero again: the
        // 429 countdown, the network backoff, the buffering watchdog, stall recovery, STATE_ENDED
        // reloads and the single 403 recovery.
        this.concurrentRetries.element = 0;
        this.networkRetries.element = 0;
        this.bufferWatchdogRetries.element = 0;
        this.stallRecoveries.element = 0;
        this.stallCount.element = 0;
        this.endedRetries.element = 0;
        this.forbiddenRetries.element = 0;
        // A zero baseline makes the next position comparison start fresh instead of using the
        // position from the old load.
        this.lastPosition.element = 0L;
        // The countdown, eviction and follow-up boxes go to the PendingRunnables helpers. The
        // network retry is removed directly below. This way no timer armed for the old load fires
        // during the new one.
        PendingRunnables.cancelScheduledRunnable(this.countdownRunnable, this.handler);
        PendingRunnables.cancelPendingRunnable(this.evictionRunnable, this.handler);
        PendingRunnables.cancelDelayedRunnable(this.followUpRunnable, this.handler);
        Runnable runnable = this.retryRunnable.element;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        // A null box means no network retry is pending, and the listeners test for that before
        // removing callbacks.
        this.retryRunnable.element = null;
        Log.i("LivePlayer", "manual retry — re-running load for " + this.url);
        // The reload counter is raised last, after every reset, so the new load starts with clean
        // counters and no old timers.
        this.reloadCounter.setIntValue(this.reloadCounter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
