package app.player;

import B1.G_2;
import B1.y_2;

import H.c0_2;
import H.g0_2;

import android.os.Handler;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import s1.F_2;
import s1.J_2;

/**
 * Turns player state changes and errors into PlayerState values. It arms the retry, watchdog and
 * recovery timers it shares with the other listeners and watchdogs.
 */
public final class PlayerStateListener implements J_2 {
    public final R3.v_2 bufferRunnable;
    public final R3.t_2 bufferWatchdogRetries;
    public final R3.t_2 concurrentRetries;
    public final R3.v_2 endedRunnable;
    public final R3.t_2 endedRetries;
    public final R3.t_2 forbiddenRetries;
    public final Handler handler;
    public final R3.u_2 lastPosition;
    public final R3.t_2 networkRetries;
    public final R3.v_2 overlayRunnable;
    public final ExoPlayer player;
    public final R3.t_2 positionRetries;
    public final g0_2 reloadCounter;
    public final R3.v_2 retryRunnable;
    public final R3.v_2 stallRunnable;
    public final R3.t_2 stallRetries;
    public final c0_2 stateHolder;

    public PlayerStateListener(R3.t_2 intBox, R3.t_2 intBox2, R3.t_2 intBox3, R3.t_2 intBox4, R3.t_2 intBox5, R3.t_2 intBox6, R3.t_2 intBox7, R3.u_2 longBox, ExoPlayer exoPlayer, R3.v_2 runnableBox, R3.v_2 runnableBox2, c0_2 mutableState, Handler handler, g0_2 scopeHolder, R3.v_2 runnableBox3, R3.v_2 runnableBox4, R3.v_2 runnableBox5) {
        this.networkRetries = intBox;
        this.bufferWatchdogRetries = intBox2;
        this.concurrentRetries = intBox3;
        this.stallRetries = intBox4;
        this.forbiddenRetries = intBox5;
        this.endedRetries = intBox6;
        this.positionRetries = intBox7;
        this.lastPosition = longBox;
        this.player = exoPlayer;
        this.retryRunnable = runnableBox;
        this.bufferRunnable = runnableBox2;
        this.stateHolder = mutableState;
        this.handler = handler;
        this.reloadCounter = scopeHolder;
        this.stallRunnable = runnableBox3;
        this.endedRunnable = runnableBox4;
        this.overlayRunnable = runnableBox5;
    }

    @Override
    public final void F(boolean playWhenReady) {
        // Only true changes the state. False leaves the current one.
        if (playWhenReady) {
            this.stateHolder.setValue(PlayingState.INSTANCE);
        }
    }

    @Override
    public final void e(int state) {
        BufferingState bufferingState = null;
        // IDLE (1) only stops the buffering watchdog.
        if (state == 1) {
            Runnable runnable2 = (Runnable) this.bufferRunnable.h;
            if (runnable2 != null) {
                this.handler.removeCallbacks(runnable2);
            }
            this.bufferRunnable.h = null;
            return;
        }
        if (state == 2) {
            // BUFFERING (2): Idle and ConcurrentLimit are kept as shown, and an existing Buffering
            // keeps its attempt number. Otherwise attempt 0 is shown.
            PlayerState playerState = (PlayerState) this.stateHolder.getValue();
            if (!(playerState instanceof IdleState) && !(playerState instanceof ConcurrentLimitState)) {
                if (playerState instanceof BufferingState) {
                    bufferingState = (BufferingState) playerState;
                }
                if (bufferingState == null) {
                    bufferingState = new BufferingState(0, 3);
                }
                this.stateHolder.setValue(bufferingState);
            }
            // Once bufferWatchdogRetries reaches 3, the error replaces the buffering state and no
            // watchdog is rearmed. READY zeroes it again.
            if (this.bufferWatchdogRetries.h >= 3) {
                Log.w("LivePlayer", "buffering watchdog cap reached — surfacing error");
                this.stateHolder.setValue(new ErrorState("This item may not be available on your subscription. Try another, or check your connection."));
                return;
            } else {
                // Rearming replaces any pending watchdog, so repeated BUFFERING restarts the 8000
                // ms window instead of stacking timers.
                Runnable runnable3 = (Runnable) this.bufferRunnable.h;
                if (runnable3 != null) {
                    this.handler.removeCallbacks(runnable3);
                }
                y_2 watchdogTask = new y_2(this.player, 13, this.bufferWatchdogRetries);
                this.bufferRunnable.h = watchdogTask;
                this.handler.postDelayed(watchdogTask, 8000L);
                return;
            }
        }
        // States outside 1-4 are ignored.
        if (state != 3) {
            if (state != 4) {
                return;
            }
            // ENDED (4) on a live stream: up to 3 reloads are tried before an error is surfaced.
            Runnable runnable4 = (Runnable) this.bufferRunnable.h;
            if (runnable4 != null) {
                this.handler.removeCallbacks(runnable4);
            }
            this.bufferRunnable.h = null;
            if (this.endedRetries.h >= 3) {
                Log.w("LivePlayer", "STATE_ENDED recovery cap reached — surfacing error");
                this.stateHolder.setValue(new ErrorState("The channel dropped. Try again."));
                return;
            }
            // Incremented before display, so the first recovery shows 1/3.
            this.endedRetries.h = this.endedRetries.h + 1;
            Log.w("LivePlayer", "STATE_ENDED on live stream — auto-recover attempt " + this.endedRetries.h + "/3");
            this.stateHolder.setValue(new BufferingState(this.endedRetries.h, 3));
            g0_2 scopeHolder = this.reloadCounter;
            // Bumping reloadCounter requests a fresh load.
            scopeHolder.g(scopeHolder.f() + 1);
            // An earlier 15000 ms follow-up is cancelled, so only the newest stays pending.
            Child2CookieJar.cancelDelayedRunnable(this.endedRunnable, this.handler);
            y_2 actionTask = new y_2(this.endedRunnable, 11, this.stateHolder);
            this.endedRunnable.h = actionTask;
            this.handler.postDelayed(actionTask, 15000L);
            return;
        }
        // READY (3) means playback recovered, so every retry budget returns to zero and all
        // pending recovery timers are cancelled.
        this.networkRetries.h = 0;
        this.bufferWatchdogRetries.h = 0;
        this.concurrentRetries.h = 0;
        this.stallRetries.h = 0;
        this.forbiddenRetries.h = 0;
        this.endedRetries.h = 0;
        this.positionRetries.h = 0;
        Child2CookieJar.cancelPendingRunnable(this.stallRunnable, this.handler);
        Child2CookieJar.cancelDelayedRunnable(this.endedRunnable, this.handler);
        // Seeds the stall watchdog with the current position, so its next poll compares against
        // it.
        this.lastPosition.h = ((G_2) this.player).G();
        Child2CookieJar.cancelScheduledRunnable(this.overlayRunnable, this.handler);
        Runnable runnable5 = (Runnable) this.retryRunnable.h;
        if (runnable5 != null) {
            this.handler.removeCallbacks(runnable5);
        }
        this.retryRunnable.h = null;
        Runnable runnable6 = (Runnable) this.bufferRunnable.h;
        if (runnable6 != null) {
            this.handler.removeCallbacks(runnable6);
        }
        this.bufferRunnable.h = null;
        G_2 exoPlayerImpl = (G_2) this.player;
        // If these checks fail, READY leaves the displayed state as it was.
        if (exoPlayerImpl.M() == 3 && exoPlayerImpl.L()) {
            exoPlayerImpl.f0();
            if (exoPlayerImpl.n0.n == 0) {
                this.stateHolder.setValue(PlayingState.INSTANCE);
            }
        }
    }

    @Override
    public final void a(F_2 error) {
        R3.k_2.f(error, "error");
        // Walks the cause chain to the first HTTP response-code error, and only its status is
        // used.
        Throwable cause = error.getCause();
        Integer valueOf = null;
        while (true) {
            if (cause == null) {
                break;
            }
            if (cause instanceof x1.u_2) {
                valueOf = ((x1.u_2) cause).k;
                break;
            }
            cause = cause.getCause();
        }
        // A fatal 429 gets the same 5-second countdown as a segment-level 429.
        if (valueOf != null && valueOf.intValue() == 429) {
            Runnable runnable = (Runnable) this.retryRunnable.h;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
            }
            this.retryRunnable.h = null;
            this.networkRetries.h = 0;
            this.stateHolder.setValue(new ConcurrentLimitState(5));
            Child2CookieJar.cancelScheduledRunnable(this.overlayRunnable, this.handler);
            ConcurrencyCountdown concurrencyCountdown = new ConcurrencyCountdown(this.stateHolder, this.overlayRunnable, this.handler, this.concurrentRetries, this.player);
            this.overlayRunnable.h = concurrencyCountdown;
            this.handler.postDelayed(concurrencyCountdown, 1000L);
            return;
        }
        int i = error.h;
        // Code 1002 skips to the seek-and-re-prepare at the end.
        if (i != 1002) {
            // Codes 2000-2999 get up to 4 delayed retries. Any other code shows the localized
            // message, or a fallback when it is null.
            if (2000 <= i && i < 3000) {
                if (this.networkRetries.h >= 4) {
                    this.stateHolder.setValue(new ErrorState("Can't reach this stream. Check your connection and try again."));
                    return;
                }
                // backoff: 500 ms doubled per attempt
                long j = 500L << this.networkRetries.h;
                // The count rises after the delay is taken, so delays run 500, 1000, 2000 and 4000
                // ms, and the fifth such error surfaces.
                this.networkRetries.h = this.networkRetries.h + 1;
                Runnable runnable2 = (Runnable) this.retryRunnable.h;
                if (runnable2 != null) {
                    this.handler.removeCallbacks(runnable2);
                }
                PlayerTask retryTask = new PlayerTask(this.player, 1);
                this.retryRunnable.h = retryTask;
                this.handler.postDelayed(retryTask, j);
                return;
            }
            c0_2 mutableState = this.stateHolder;
            String localizedMessage2 = error.getLocalizedMessage();
            if (localizedMessage2 == null) {
                localizedMessage2 = "Playback failed.";
            }
            mutableState.setValue(new ErrorState(localizedMessage2));
            return;
        }
        // Seeks with the unset-time value, then re-prepares, as on lifecycle start.
        m2.a_2 basePlayer = (m2.a_2) this.player;
        basePlayer.p(-9223372036854775807L, ((G_2) basePlayer).E(), false);
        ((G_2) this.player).T();
    }
}
