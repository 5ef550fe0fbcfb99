/*
 * Handles load errors reported to the analytics listener, but only HTTP status failures, and logs
 * each one with the playback state. A 429 moves the shared state to a five-second concurrent-limit
 * countdown run by ConcurrencyCountdown. A 403 gets one delayed recovery through ForbiddenRecovery
 * and, after that, an error that also stops the player. Counters, runnable boxes, Handler and
 * state are shared with PlayerStateListener and ManualRetry, so a READY playback state or a manual
 * retry resets the caps checked here.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import androidx.compose.runtime.MutableState;

import android.os.Handler;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PlayerErrorListener implements AnalyticsListener {
    public final ExoPlayer player;
    public final MutableState stateHolder;
    public final Ref.ObjectRef<Runnable> retryRunnable;
    public final Ref.IntRef networkRetries;
    public final Ref.IntRef forbiddenRetries;
    public final Ref.ObjectRef<Runnable> evictionRunnable;
    public final Handler handler;
    public final Ref.ObjectRef<Runnable> countdownRunnable;
    public final Ref.IntRef concurrentRetries;

    public PlayerErrorListener(ExoPlayer exoPlayer, MutableState mutableState, Ref.ObjectRef<Runnable> retryRunnable, Ref.IntRef networkRetries, Ref.IntRef forbiddenRetries, Ref.ObjectRef<Runnable> evictionRunnable, Handler handler, Ref.ObjectRef<Runnable> countdownRunnable, Ref.IntRef concurrentRetries) {
        this.player = exoPlayer;
        this.stateHolder = mutableState;
        this.retryRunnable = retryRunnable;
        this.networkRetries = networkRetries;
        this.forbiddenRetries = forbiddenRetries;
        this.evictionRunnable = evictionRunnable;
        this.handler = handler;
        this.countdownRunnable = countdownRunnable;
        this.concurrentRetries = concurrentRetries;
    }

    @Override
    public final void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCancelled) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Cancelled loads are not failures and are ignored.
        if (wasCancelled) {
            return;
        }
        // Any other IOException is not an HTTP status failure and has no effect here.
        HttpDataSource.InvalidResponseCodeException invalidResponseCodeException = error instanceof HttpDataSource.InvalidResponseCodeException ? (HttpDataSource.InvalidResponseCodeException) error : null;
        if (invalidResponseCodeException != null) {
            String url = loadEventInfo.uri.toString();
            Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
            ExoPlayer exoPlayer = this.player;
            int playbackState = exoPlayer.getPlaybackState();
            // Turns the Player state constant into a name for the log line; a value outside the
            // four known states is logged as "?".
            String stateName = playbackState != Player.STATE_IDLE ? playbackState != Player.STATE_BUFFERING ? playbackState != Player.STATE_READY ? playbackState != Player.STATE_ENDED ? "?" : "ENDED" : "READY" : "BUFFERING" : "IDLE";
            StringBuilder builder = new StringBuilder("http error status=");
            int responseCode = invalidResponseCodeException.responseCode;
            builder.append(responseCode);
            builder.append(" dataType=");
            builder.append(mediaLoadData.dataType).append(" pbState=").append(stateName).append(" url=");
            Log.w("LivePlayer", builder.append(url).toString());
            // Statuses other than 403 and 429 are only logged.
            if (responseCode != 403) {
                // A 429 that arrives while the overlay is already up is ignored, so repeated
                // segment failures don't restart the countdown at 5.
                if (responseCode == 429 && !(this.stateHolder.getValue() instanceof ConcurrentLimitState)) {
                    Log.w("LivePlayer", "segment-level 429 detected → concurrent-limit overlay");
                    // The countdown takes over recovery, so any pending network backoff retry is
                    // dropped and its count is reset.
                    Runnable runnable = this.retryRunnable.element;
                    if (runnable != null) {
                        this.handler.removeCallbacks(runnable);
                    }
                    this.retryRunnable.element = null;
                    this.networkRetries.element = 0;
                    this.stateHolder.setValue(new ConcurrentLimitState(5));
                    // The older countdown is cancelled before the new one is posted, so only one
                    // tick chain runs. Its first tick fires after one second and stores 4.
                    PendingRunnables.cancelScheduledRunnable(this.countdownRunnable, this.handler);
                    ConcurrencyCountdown concurrencyCountdown = new ConcurrencyCountdown(this.stateHolder, this.countdownRunnable, this.handler, this.concurrentRetries, exoPlayer);
                    this.countdownRunnable.element = concurrencyCountdown;
                    this.handler.postDelayed(concurrencyCountdown, 1000L);
                    return;
                }
                return;
            }
            // A 403 leads to recovery only when none has been used yet, no eviction is pending,
            // and the state is neither idle nor an error.
            if (this.forbiddenRetries.element >= 1 || this.evictionRunnable.element != null || (this.stateHolder.getValue() instanceof IdleState) || (this.stateHolder.getValue() instanceof ErrorState)) {
                // Of these blocked cases, only an already used recovery raises an error. A pending
                // eviction, or an idle or error state, just drops the 403.
                if (this.forbiddenRetries.element >= 1) {
                    Log.w("LivePlayer", "403 recovery already used — surfacing error");
                    // Returns early so an error that is already showing keeps its message.
                    if (this.stateHolder.getValue() instanceof ErrorState) {
                        return;
                    }
                    this.stateHolder.setValue(new ErrorState("This item isn't available on your subscription right now. Try a different one."));
                    // The player stops loading behind the error, so nothing replaces its message until Try Again.
                    exoPlayer.stop();
                    return;
                }
                return;
            }
            // Counts the single allowed 403 recovery. A later 403, once the eviction task has run
            // and before READY resets the count, raises the error above.
            this.forbiddenRetries.element++;
            Log.w("LivePlayer", "segment-level 403 — scheduling pool eviction + reprepare in 5s");
            // The buffering overlay shows the 403 count, which is 1 at this point.
            this.stateHolder.setValue(new BufferingState(this.forbiddenRetries.element, 3));
            // The eviction task gets the same box and Handler, and it runs five seconds after the
            // 403.
            ForbiddenRecovery evictionTask = new ForbiddenRecovery(this.evictionRunnable, this.handler, exoPlayer);
            this.evictionRunnable.element = evictionTask;
            this.handler.postDelayed(evictionTask, 5000L);
        }
    }
}
