/*
 * Update callback for a player view of type E_2. It attaches the holder's ExoPlayer when the view
 * holds a different one. It switches the controller off while the state holds
 * app.player.ErrorState and back on otherwise. All three mode branches run identical steps, so
 * mode does not change the behavior.
 */
package app.movies;

import kotlin.Unit;

import H.c0_2;

import P1.E_2;

import androidx.media3.exoplayer.ExoPlayer;

import app.player.ErrorState;
import app.player.PlayerHolder;
import app.player.PlayerState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewUpdater implements Function1 {
    public final int mode;
    public final PlayerHolder holder;
    public final c0_2 state;

    public PlayerViewUpdater(PlayerHolder playerHolder, c0_2 playerState, int mode) {
        this.mode = mode;
        this.holder = playerHolder;
        this.state = playerState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch checks and casts the argument to E_2 before it touches the view.
        switch (this.mode) {
            case 0: {
                Intrinsics.f((E_2) obj, "view");
                E_2 view = (E_2) obj;
                ExoPlayer player = this.holder.player;
                // Compares by reference, so setPlayer runs only when the player object itself has
                // changed, not on every update.
                if (view.getPlayer() != player) {
                    view.setPlayer(player);
                }
                // Reads the state on each invoke rather than at construction, and tests for
                // app.player.ErrorState, not this package's ErrorState.
                boolean isError = ((PlayerState) this.state.getValue()) instanceof ErrorState;
                if (isError) {
                    view.setUseController(false);
                    // Calls view.e() on every update made while the error state holds, not only on
                    // the first one.
                    view.e();
                } else if (!isError && !view.getUseController()) {
                    view.setUseController(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.f((E_2) obj, "view");
                E_2 view = (E_2) obj;
                ExoPlayer player = this.holder.player;
                if (view.getPlayer() != player) {
                    view.setPlayer(player);
                }
                boolean isError = ((PlayerState) this.state.getValue()) instanceof ErrorState;
                if (isError) {
                    view.setUseController(false);
                    view.e();
                } else if (!isError && !view.getUseController()) {
                    view.setUseController(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.f((E_2) obj, "view");
                E_2 view = (E_2) obj;
                ExoPlayer player = this.holder.player;
                if (view.getPlayer() != player) {
                    view.setPlayer(player);
                }
                boolean isError = ((PlayerState) this.state.getValue()) instanceof ErrorState;
                if (isError) {
                    view.setUseController(false);
                    view.e();
                } else if (!isError && !view.getUseController()) {
                    view.setUseController(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
