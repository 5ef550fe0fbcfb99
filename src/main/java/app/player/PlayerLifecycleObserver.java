package app.player;

import B1.G_2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleObserver implements androidx.lifecycle.e_2 {
    public final ExoPlayer player;

    public PlayerLifecycleObserver(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void o(androidx.lifecycle.u_2 owner) {
        R3.k_2.f(owner, "owner");
        // On start: seek with the unset-time value, re-prepare through T(), then X(true). On stop
        // only X(false) runs.
        m2.a_2 basePlayer = (m2.a_2) this.player;
        basePlayer.p(-9223372036854775807L, ((G_2) basePlayer).E(), false);
        ((G_2) this.player).T();
        ((G_2) basePlayer).X(true);
    }

    @Override
    public final void j(androidx.lifecycle.u_2 owner) {
        ((G_2) this.player).X(false);
    }
}
