/*
 * Drives the observable PlayerState from the player callbacks and runs most automatic recovery.
 * Entering buffering arms an 8-second BufferingWatchdog, capped by the watchdog count. STATE_ENDED
 * triggers up to three reloads through the shared reload counter, each followed by a 15-second
 * ReloadFollowUp. READY clears every recovery counter and pending timer. Player errors lead to one
 * of four outcomes: a 429 countdown, network backoff retries, a rejoin when the player has fallen
 * behind the live window, or a plain error message. All counters, runnable boxes and the Handler
 * are shared with PlayerErrorListener and ManualRetry.
 */
package app.player;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import android.os.Handler;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PlayerStateListener implements Player.Listener {
    public final Ref.ObjectRef<Runnable> bufferRunnable;
    public final Ref.IntRef bufferWatchdogRetries;
    public final Ref.IntRef concurrentRetries;
    public final Ref.ObjectRef<Runnable> followUpRunnable;
    public final Ref.IntRef endedRetries;
    public final Ref.IntRef stallCount;
    public final Handler handler;
    public final Ref.LongRef lastPosition;
    public final Ref.IntRef networkRetries;
    public final Ref.ObjectRef<Runnable> countdownRunnable;
    public final ExoPlayer player;
    public final Ref.IntRef forbiddenRetries;
    public final MutableIntState reloadCounter;
    public final Ref.ObjectRef<Runnable> retryRunnable;
    public final Ref.ObjectRef<Runnable> evictionRunnable;
    public final Ref.IntRef stallRecoveries;
    public final MutableState stateHolder;

    public PlayerStateListener(Ref.IntRef intBox, Ref.IntRef intBox2, Ref.IntRef intBox3, Ref.IntRef stallRecoveries, Ref.IntRef stallCount, Ref.IntRef intBox6, Ref.IntRef forbiddenRetries, Ref.LongRef longBox, ExoPlayer exoPlayer, Ref.ObjectRef<Runnable> runnableBox, Ref.ObjectRef<Runnable> runnableBox2, MutableState mutableState, Handler handler, MutableIntState reloadCounter, Ref.ObjectRef<Runnable> evictionRunnable, Ref.ObjectRef<Runnable> followUpRunnable, Ref.ObjectRef<Runnable> countdownRunnable) {
        this.networkRetries = intBox;
        this.bufferWatchdogRetries = intBox2;
        this.concurrentRetries = intBox3;
        this.stallRecoveries = stallRecoveries;
        this.stallCount = stallCount;
        this.endedRetries = intBox6;
        this.forbiddenRetries = forbiddenRetries;
        this.lastPosition = longBox;
        this.player = exoPlayer;
        this.retryRunnable = runnableBox;
        this.bufferRunnable = runnableBox2;
        this.stateHolder = mutableState;
        this.handler = handler;
        this.reloadCounter = reloadCounter;
        this.evictionRunnable = evictionRunnable;
        this.followUpRunnable = followUpRunnable;
        this.countdownRunnable = countdownRunnable;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Only the change to playing sets a state; when playing stops, the state is left for the
        // other callbacks to set.
        if (isPlaying) {
            this.stateHolder.setValue(PlayingState.INSTANCE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        BufferingState bufferingState = null;
        // Idle cancels only the buffering watchdog; the counters and the other timers are left as
        // they are.
        if (state == Player.STATE_IDLE) {
            Runnable runnable2 = this.bufferRunnable.element;
            if (runnable2 != null) {
                this.handler.removeCallbacks(runnable2);
            }
            this.bufferRunnable.element = null;
            return;
        }
        if (state == Player.STATE_BUFFERING) {
            PlayerState playerState = (PlayerState) this.stateHolder.getValue();
            // An idle or countdown state stays on screen. An existing BufferingState keeps its
            // attempt number; any other state is shown as attempt 0.
            if (!(playerState instanceof IdleState) && !(playerState instanceof ConcurrentLimitState)) {
                if (playerState instanceof BufferingState) {
                    bufferingState = (BufferingState) playerState;
                }
                if (bufferingState == null) {
                    bufferingState = new BufferingState(0, 3);
                }
                this.stateHolder.setValue(bufferingState);
            }
            // This count is checked on every entry to buffering, and only READY or a manual retry
            // resets it. It isn't raised in this class; BufferingWatchdog receives the box. At 3
            // or more, the entry raises an error instead of arming another watchdog.
            if (this.bufferWatchdogRetries.element >= 3) {
                Log.w("LivePlayer", "buffering watchdog cap reached — surfacing error");
                this.stateHolder.setValue(new ErrorState("This item may not be available on your subscription. Try another, or check your connection."));
                // The player stops loading behind the error, so nothing replaces its message until Try Again.
                this.player.stop();
                return;
            } else {
                // Replaces any earlier watchdog, so only one is pending, and it fires 8 seconds
                // after the latest entry to buffering.
                Runnable runnable3 = this.bufferRunnable.element;
                if (runnable3 != null) {
                    this.handler.removeCallbacks(runnable3);
                }
                BufferingWatchdog watchdogTask = new BufferingWatchdog(this.player, this.bufferWatchdogRetries);
                this.bufferRunnable.element = watchdogTask;
                this.handler.postDelayed(watchdogTask, 8000L);
                return;
            }
        }
        // States other than READY and ENDED are ignored; READY falls through to the reset below.
        if (state != Player.STATE_READY) {
            if (state != Player.STATE_ENDED) {
                return;
            }
            // The buffering watchdog is cancelled before the ended-stream recovery starts.
            Runnable runnable4 = this.bufferRunnable.element;
            if (runnable4 != null) {
                this.handler.removeCallbacks(runnable4);
            }
            this.bufferRunnable.element = null;
            // Three reloads without a READY in between raise this error; the count is reset only
            // by READY or a manual retry.
            if (this.endedRetries.element >= 3) {
                Log.w("LivePlayer", "STATE_ENDED recovery cap reached — surfacing error");
                this.stateHolder.setValue(new ErrorState("The channel dropped. Try again."));
                return;
            }
            // Example: the first ENDED sets the count to 1, shows BufferingState(1), raises the
            // reload counter and posts a follow-up for 15 seconds. The fourth ENDED in a row
            // reaches the cap.
            this.endedRetries.element = this.endedRetries.element + 1;
            Log.w("LivePlayer", "STATE_ENDED on live stream — auto-recover attempt " + this.endedRetries.element + "/3");
            this.stateHolder.setValue(new BufferingState(this.endedRetries.element, 3));
            this.reloadCounter.setIntValue(this.reloadCounter.getIntValue() + 1);
            // The older follow-up is cancelled first, so only the latest 15-second follow-up is
            // pending.
            PendingRunnables.cancelDelayedRunnable(this.followUpRunnable, this.handler);
            ReloadFollowUp actionTask = new ReloadFollowUp(this.followUpRunnable, this.stateHolder);
            this.followUpRunnable.element = actionTask;
            this.handler.postDelayed(actionTask, 15000L);
            return;
        }
        // READY counts as recovered. Every recovery cap starts over, and every pending timer is
        // cancelled, including the 403 eviction, the reload follow-up, the 429 countdown, the
        // network retry and the buffering watchdog.
        this.networkRetries.element = 0;
        this.bufferWatchdogRetries.element = 0;
        this.concurrentRetries.element = 0;
        this.stallRecoveries.element = 0;
        this.stallCount.element = 0;
        this.endedRetries.element = 0;
        this.forbiddenRetries.element = 0;
        PendingRunnables.cancelPendingRunnable(this.evictionRunnable, this.handler);
        PendingRunnables.cancelDelayedRunnable(this.followUpRunnable, this.handler);
        // The shared last-position box is set to where playback became ready, not to zero.
        this.lastPosition.element = this.player.getCurrentPosition();
        PendingRunnables.cancelScheduledRunnable(this.countdownRunnable, this.handler);
        Runnable runnable5 = this.retryRunnable.element;
        if (runnable5 != null) {
            this.handler.removeCallbacks(runnable5);
        }
        this.retryRunnable.element = null;
        Runnable runnable6 = this.bufferRunnable.element;
        if (runnable6 != null) {
            this.handler.removeCallbacks(runnable6);
        }
        this.bufferRunnable.element = null;
        // Playing is set only when the player is READY, will play, and has no suppression reason.
        if (this.player.getPlaybackState() == Player.STATE_READY && this.player.getPlayWhenReady()) {
            if (this.player.getPlaybackSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                this.stateHolder.setValue(PlayingState.INSTANCE);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Walks the cause chain to the first HTTP status failure. The top-level exception itself
        // isn't tested, and if no such cause exists, responseCode stays null.
        Throwable cause = error.getCause();
        Integer responseCode = null;
        while (true) {
            if (cause == null) {
                break;
            }
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                responseCode = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
                break;
            }
            cause = cause.getCause();
        }
        // A 429 anywhere in the chain starts the same countdown as a segment-level 429 in
        // PlayerErrorListener. It doesn't check for an overlay already showing, so the countdown
        // restarts at 5.
        if (responseCode != null && responseCode.intValue() == 429) {
            Runnable runnable = this.retryRunnable.element;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
            }
            this.retryRunnable.element = null;
            this.networkRetries.element = 0;
            this.stateHolder.setValue(new ConcurrentLimitState(5));
            PendingRunnables.cancelScheduledRunnable(this.countdownRunnable, this.handler);
            ConcurrencyCountdown concurrencyCountdown = new ConcurrencyCountdown(this.stateHolder, this.countdownRunnable, this.handler, this.concurrentRetries, this.player);
            this.countdownRunnable.element = concurrencyCountdown;
            this.handler.postDelayed(concurrencyCountdown, 1000L);
            return;
        }
        int errorCode = error.errorCode;
        // Errors that are not behind-live-window go through the branches below; behind-live-window
        // skips every cap.
        if (errorCode != PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            // Codes 2000 to 2999 are the PlaybackException IO error range, and they are retried
            // with backoff.
            if (2000 <= errorCode && errorCode < 3000) {
                // After four retries with no READY in between, the fifth network error shows this
                // message.
                if (this.networkRetries.element >= 4) {
                    this.stateHolder.setValue(new ErrorState("Can't reach this stream. Check your connection and try again."));
                    return;
                }
                // backoff: 500 ms doubled per attempt
                long j = 500L << this.networkRetries.element;
                // The shift uses the count before it is raised: counts 0, 1, 2 and 3 give delays
                // of 500, 1000, 2000 and 4000 ms.
                this.networkRetries.element = this.networkRetries.element + 1;
                // Any earlier pending retry is replaced, so only the latest backoff timer fires.
                Runnable runnable2 = this.retryRunnable.element;
                if (runnable2 != null) {
                    this.handler.removeCallbacks(runnable2);
                }
                // PlayerTask with id 1 calls prepare when it runs.
                PlayerTask retryTask = new PlayerTask(this.player, 1);
                this.retryRunnable.element = retryTask;
                this.handler.postDelayed(retryTask, j);
                return;
            }
            // Every other error code shows the exception's localized message, or a fixed fallback
            // text when it has none, and is not retried.
            MutableState mutableState = this.stateHolder;
            String localizedMessage2 = error.getLocalizedMessage();
            if (localizedMessage2 == null) {
                localizedMessage2 = "Playback failed.";
            }
            mutableState.setValue(new ErrorState(localizedMessage2));
            return;
        }
        // Rejoins at the default position, then prepares again.
        this.player.seekToDefaultPosition();
        this.player.prepare();
    }
}
