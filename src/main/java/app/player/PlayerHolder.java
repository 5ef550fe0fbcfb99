/*
 * Pairs the ExoPlayer with the observable PlayerState that the listeners write, plus a ManualRetry
 * action that is assigned from outside.
 */
package app.player;

import androidx.compose.runtime.MutableState;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerHolder {
    public final ExoPlayer exoPlayer;
    public final MutableState<PlayerState> state;
    /**
     * Stays null until it is assigned; until then, retry only resets the state.
     */
    public ManualRetry retryAction;

    public PlayerHolder(ExoPlayer exoPlayer, MutableState<PlayerState> stateHolder) {
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        Intrinsics.checkNotNullParameter(stateHolder, "stateHolder");
        this.exoPlayer = exoPlayer;
        this.state = stateHolder;
    }

    public final void retry() {
        // Idle is set before the reload. PlayerErrorListener drops 403 recoveries while the state
        // is idle, and PlayerStateListener doesn't replace idle with a buffering overlay.
        this.state.setValue(IdleState.INSTANCE);
        ManualRetry manualRetry = this.retryAction;
        if (manualRetry != null) {
            manualRetry.invoke();
        }
    }

    /** Shows this player in the view; a view that already shows it is left as it is. */
    public final void attach(PlayerView view) {
        if (view.getPlayer() != this.exoPlayer) {
            view.setPlayer(this.exoPlayer);
        }
    }
}
