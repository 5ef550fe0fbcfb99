/*
 * Stores a PlayerState, an action and flags, and replays one of three player-control composables
 * when invoked with a composer. Mode 0 calls android.support.v4.media.session.b_2.g, mode 1 calls
 * k0.c_2.i, and any other mode calls k0.c_2.t.
 */
package app.movies;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.player.PlayerState;

public final class PlayerControlsContent implements Function2 {
    public final int mode;
    public final PlayerState holder;
    public final Function0 action;
    public final int flags;

    public PlayerControlsContent(PlayerState playerState, Function0 function0, int flags, int mode) {
        this.mode = mode;
        this.holder = playerState;
        this.action = function0;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        // The composer cast and the Integer unboxing happen before the switch, so a wrong argument
        // type fails in every mode.
        H.p_2 composer = (H.p_2) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0: {
                // flags | 1 sets bit 0 before H.d_2.Z. For example, 4 becomes 5.
                int changed = H.d_2.Z(this.flags | 1);
                android.support.v4.media.session.b_2.g(this.holder, this.action, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = H.d_2.Z(this.flags | 1);
                k0.c_2.i(this.holder, this.action, composer, changed);
                return Unit.INSTANCE;
            }
            // Modes above 1 and negative modes all land here.
            default: {
                int changed = H.d_2.Z(this.flags | 1);
                k0.c_2.t(this.holder, this.action, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
