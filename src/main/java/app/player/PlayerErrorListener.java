package app.player;

import A.j0_2;

import B1.G_2;
import B1.W_2;

import H.c0_2;

import android.os.Handler;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.t_2;
import androidx.media3.exoplayer.source.y_2;

import java.io.IOException;

/**
 * Handles failed loads that carry an HTTP status. 429 starts the concurrent-limit countdown, 403
 * gets one delayed re-prepare, and other codes are only logged.
 */
public final class PlayerErrorListener implements C1.b_2 {
    public final ExoPlayer player;
    public final c0_2 stateHolder;
    public final R3.v_2 retryRunnable;
    public final R3.t_2 networkRetries;
    public final R3.t_2 forbiddenRetries;
    public final R3.v_2 evictionRunnable;
    public final Handler handler;
    public final R3.v_2 overlayRunnable;
    public final R3.t_2 concurrentRetries;

    public PlayerErrorListener(ExoPlayer exoPlayer, c0_2 mutableState, R3.v_2 retryRunnable, R3.t_2 networkRetries, R3.t_2 forbiddenRetries, R3.v_2 evictionRunnable, Handler handler, R3.v_2 overlayRunnable, R3.t_2 concurrentRetries) {
        this.player = exoPlayer;
        this.stateHolder = mutableState;
        this.retryRunnable = retryRunnable;
        this.networkRetries = networkRetries;
        this.forbiddenRetries = forbiddenRetries;
        this.evictionRunnable = evictionRunnable;
        this.handler = handler;
        this.overlayRunnable = overlayRunnable;
        this.concurrentRetries = concurrentRetries;
    }

    @Override
    public final void d(C1.a_2 eventTime, t_2 loadEventInfo, y_2 mediaLoadData, IOException error, boolean wasCancelled) {
        R3.k_2.f(error, "error");
        // Cancelled loads are ignored because they are not server failures.
        if (wasCancelled) {
            return;
        }
        x1.u_2 invalidResponseCodeException = error instanceof x1.u_2 ? (x1.u_2) error : null;
        if (invalidResponseCodeException != null) {
            String string = loadEventInfo.a.toString();
            R3.k_2.e(string, "toString(...)");
            ExoPlayer exoPlayer = this.player;
            int playbackState = ((G_2) exoPlayer).M();
            // Names player states 1-4 for the log line only.
            String stateName = playbackState != 1 ? playbackState != 2 ? playbackState != 3 ? playbackState != 4 ? "?" : "ENDED" : "READY" : "BUFFERING" : "IDLE";
            StringBuilder builder = new StringBuilder("http error status=");
            int i = invalidResponseCodeException.k;
            builder.append(i);
            builder.append(" dataType=");
            j0_2.t(builder, mediaLoadData.a, " pbState=", stateName, " url=");
            Log.w("LivePlayer", builder.append(string).toString());
            if (i != 403) {
                // Skipped while already in ConcurrentLimitState, so repeated segment 429s don't
                // restart the countdown.
                if (i == 429 && !(this.stateHolder.getValue() instanceof ConcurrentLimitState)) {
                    Log.w("LivePlayer", "segment-level 429 detected → concurrent-limit overlay");
                    // A pending network backoff is cancelled and its counter zeroed, so it can't
                    // re-prepare during the countdown.
                    R3.v_2 runnableBox = this.retryRunnable;
                    Runnable runnable = (Runnable) runnableBox.h;
                    if (runnable != null) {
                        this.handler.removeCallbacks(runnable);
                    }
                    runnableBox.h = null;
                    this.networkRetries.h = 0;
                    // The countdown starts at 5 seconds, and each tick 1000 ms later lowers it by
                    // one.
                    this.stateHolder.setValue(new ConcurrentLimitState(5));
                    R3.v_2 runnableBox2 = this.overlayRunnable;
                    // Any earlier countdown is cancelled before the new one is stored, so only one
                    // runs.
                    Child2CookieJar.cancelScheduledRunnable(runnableBox2, this.handler);
                    ConcurrencyCountdown concurrencyCountdown = new ConcurrencyCountdown(this.stateHolder, runnableBox2, this.handler, this.concurrentRetries, exoPlayer);
                    runnableBox2.h = concurrencyCountdown;
                    this.handler.postDelayed(concurrencyCountdown, 1000L);
                    return;
                }
                return;
            }
            R3.t_2 intBox2 = this.forbiddenRetries;
            // Only one 403 recovery is allowed. None starts while one is pending, or once the
            // state is Idle or Error.
            if (intBox2.h >= 1 || this.evictionRunnable.h != null || (this.stateHolder.getValue() instanceof IdleState) || (this.stateHolder.getValue() instanceof ErrorState)) {
                // Only a used-up budget escalates. The other cases return without changing state.
                if (intBox2.h >= 1) {
                    Log.w("LivePlayer", "403 recovery already used — surfacing error");
                    // An error is already shown, so its message is not replaced.
                    if (this.stateHolder.getValue() instanceof ErrorState) {
                        return;
                    }
                    this.stateHolder.setValue(new ErrorState("This item isn't available on your subscription right now. Try a different one."));
                    return;
                }
                return;
            }
            // The counter rises before the state is set, so Buffering shows attempt 1.
            intBox2.h++;
            Log.w("LivePlayer", "segment-level 403 — scheduling pool eviction + reprepare in 5s");
            this.stateHolder.setValue(new BufferingState(intBox2.h, 3));
            R3.v_2 runnableBox3 = this.evictionRunnable;
            // Runs 5000 ms later. Keeping it in evictionRunnable makes a second 403 in the
            // meantime a no-op.
            W_2 evictionTask = new W_2(runnableBox3, this.handler, exoPlayer, 2);
            runnableBox3.h = evictionTask;
            this.handler.postDelayed(evictionTask, 5000L);
        }
    }
}
