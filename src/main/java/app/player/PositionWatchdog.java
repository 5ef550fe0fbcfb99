/*
 * Self-reposting check, every 4 seconds, that the playback position keeps moving while the player
 * should be playing. Three checks in a row at the same position count as a stall. A stall raises
 * the reload counter, shows BufferingState with the attempt number and arms a 15-second
 * ReloadFollowUp. After three recoveries, the next stall shows an error and stops the player. The
 * position, stall count and recovery count live in boxes passed in by the caller, so any holder of
 * those boxes can reset them.
 */
package app.player;

import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import android.os.Handler;
import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PositionWatchdog implements Runnable {
    public final Handler handler;
    public final Ref.LongRef lastPosition;
    public final ExoPlayer player;
    public final Ref.IntRef recoveryCount;
    public final Ref.ObjectRef<Runnable> recoveryRunnable;
    public final MutableIntState reloadCounter;
    public final Ref.IntRef stallCount;
    public final MutableState stateHolder;
    public final Ref.ObjectRef<Runnable> watchdogRunnable;

    public PositionWatchdog(ExoPlayer exoPlayer, Ref.LongRef longBox, Ref.IntRef intBox, Ref.IntRef intBox2, MutableState mutableState, MutableIntState reloadCounter, Ref.ObjectRef<Runnable> runnableBox, Handler handler, Ref.ObjectRef<Runnable> runnableBox2) {
        this.player = exoPlayer;
        this.lastPosition = longBox;
        this.stallCount = intBox;
        this.recoveryCount = intBox2;
        this.stateHolder = mutableState;
        this.reloadCounter = reloadCounter;
        this.watchdogRunnable = runnableBox;
        this.handler = handler;
        this.recoveryRunnable = runnableBox2;
    }

    @Override
    public final void run() {
        ExoPlayer exoPlayer = this.player;
        int playbackState = exoPlayer.getPlaybackState();
        // Only READY or BUFFERING with getPlayWhenReady() true is checked. Otherwise the stall count
        // resets.
        if (exoPlayer.getPlayWhenReady() && (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING)) {
            long currentPosition = exoPlayer.getCurrentPosition();
            // An unchanged position adds one stall tick; any movement resets the run to zero.
            if (currentPosition == this.lastPosition.element) {
                this.stallCount.element = this.stallCount.element + 1;
            } else {
                this.stallCount.element = 0;
            }
            this.lastPosition.element = currentPosition;
            // Example: playback moves to 60000 ms and stays there. The next three checks give
            // counts 1, 2 and 3, and the third one triggers recovery; these are the "12s" in the
            // log.
            if (this.stallCount.element >= 3) {
                // Both values are cleared, so the reloaded stream needs three more unchanged
                // checks before the next recovery.
                this.stallCount.element = 0;
                this.lastPosition.element = 0L;
                // Once three recoveries have been used, the next stall raises the error, unless
                // something else resets the count first.
                if (this.recoveryCount.element >= 3) {
                    Log.w("LivePlayer", "stall recovery cap reached — surfacing error");
                    this.stateHolder.setValue(new ErrorState("The channel keeps stalling. Try again."));
                    // The player stops loading behind the error, so nothing replaces its message until Try Again.
                    exoPlayer.stop();
                    return;
                }
                this.recoveryCount.element = this.recoveryCount.element + 1;
                Log.w("LivePlayer", "position stall detected (12s no advance, state=" + playbackState + ") — auto-recover attempt " + this.recoveryCount.element + "/3");
                this.stateHolder.setValue(new BufferingState(this.recoveryCount.element, 3));
                this.reloadCounter.setIntValue(this.reloadCounter.getIntValue() + 1);
                // The older follow-up is cancelled, so one ReloadFollowUp is pending, due 15
                // seconds after the latest recovery.
                PendingRunnables.cancelDelayedRunnable(this.recoveryRunnable, this.handler);
                ReloadFollowUp actionTask = new ReloadFollowUp(this.recoveryRunnable, this.stateHolder);
                this.recoveryRunnable.element = actionTask;
                this.handler.postDelayed(actionTask, 15000L);
            }
        } else {
            this.stallCount.element = 0;
            // When paused or in another state, READY keeps the real position as the baseline, and
            // every other state stores 0.
            this.lastPosition.element = playbackState == Player.STATE_READY ? exoPlayer.getCurrentPosition() : 0L;
        }
        // Every branch except the error branch reposts, and that branch returns early and ends the
        // chain. The box lets other code cancel the next check.
        this.watchdogRunnable.element = this;
        this.handler.postDelayed(this, 4000L);
    }
}
