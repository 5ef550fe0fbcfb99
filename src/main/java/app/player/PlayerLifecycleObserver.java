package app.player;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerLifecycleObserver implements DefaultLifecycleObserver {
    public final ExoPlayer player;

    public PlayerLifecycleObserver(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // At its first start the player holds no stream yet (StreamPlayerTask sets it); a prepare()
        // then would end it at once, which the listener would take for a dropped stream.
        if (this.player.getMediaItemCount() == 0) {
            return;
        }
        // On start: seek to the default position, re-prepare through prepare(), then
        // setPlayWhenReady(true). On stop only setPlayWhenReady(false) runs.
        this.player.seekToDefaultPosition();
        this.player.prepare();
        this.player.setPlayWhenReady(true);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.player.setPlayWhenReady(false);
    }
}
