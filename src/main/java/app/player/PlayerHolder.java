package app.player;

import H.c0_2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerHolder {
    public final ExoPlayer exoPlayer;
    public final c0_2 stateHolder;
    public ManualRetry retryAction;

    public PlayerHolder(ExoPlayer exoPlayer, c0_2 stateHolder) {
        R3.k_2.f(exoPlayer, "exoPlayer");
        R3.k_2.f(stateHolder, "stateHolder");
        this.exoPlayer = exoPlayer;
        this.stateHolder = stateHolder;
    }

    /**
     * The state moves to Idle first, then the manual retry runs if one is set. With no retry
     * action, only the state changes.
     */
    public final void reset() {
        this.stateHolder.setValue(IdleState.INSTANCE);
        ManualRetry manualRetry = this.retryAction;
        if (manualRetry != null) {
            manualRetry.d();
        }
    }
}
