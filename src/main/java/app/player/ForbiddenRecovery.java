package app.player;

import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Dispatchers;

/**
 * The one recovery from a segment 403, 5000 ms after it. It clears its box (a later 403 then finds
 * the recovery used), drops the pooled connections of the shared HTTP client on the IO dispatcher,
 * then re-prepares on the player's handler (PlayerTask 0: only when not READY).
 */
public final class ForbiddenRecovery implements Runnable {
    public final Ref.ObjectRef<Runnable> evictionRunnable;
    public final Handler handler;
    public final ExoPlayer player;

    public ForbiddenRecovery(Ref.ObjectRef<Runnable> evictionRunnable, Handler handler, ExoPlayer player) {
        this.evictionRunnable = evictionRunnable;
        this.handler = handler;
        this.player = player;
    }

    @Override
    public final void run() {
        this.evictionRunnable.element = null;
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            HttpClientHolder.getHttpClient().connectionPool().evictAll();
            this.handler.post(new PlayerTask(this.player, 0));
        });
    }
}
