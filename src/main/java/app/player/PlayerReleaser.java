/*
 * Tears down one player session when b() runs. It first takes pending Runnables off the handler,
 * then clears the PlayerState callback and unregisters both listeners, and finally works through
 * the ExoPlayer's release steps: wake and Wi-Fi locks, audio focus, the internal player, bandwidth
 * listeners, playback info, the track selector and the output surface. Every input arrives through
 * the constructor as a final reference, and b() reads the holders' contents only at call time.
 */
package app.player;

import B0.C_2;

import B1.G_2;
import B1.M_2;
import B1.h0_2;
import B1.q0_2;

import H.H_2;
import H.S_2;
import H.c0_2;

import android.media.Spatializer;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import v1.y_2;

public final class PlayerReleaser implements H_2 {
    /**
     * Each R3.v_2 field is a mutable holder whose h field carries the currently posted Runnable or
     * null, so b() removes whatever was stored last.
     */
    public final R3.v_2 $positionUpdateRunnable;
    public final R3.v_2 $seekRunnable;
    public final c0_2 $playerState;
    public final ExoPlayer $exoPlayer;
    public final PlayerStateListener $listener;
    public final PlayerErrorListener $analyticsListener;
    public final Handler $handler;
    public final R3.v_2 $retryRunnable;
    public final R3.v_2 $castStopRunnable;
    public final R3.v_2 $trackSwitchRunnable;
    public final R3.v_2 $seekDelayRunnable;

    public PlayerReleaser(R3.v_2 positionUpdateRunnable, R3.v_2 seekRunnable, c0_2 playerState, ExoPlayer exoPlayer,
            PlayerStateListener listener, PlayerErrorListener analyticsListener, Handler handler,
            R3.v_2 retryRunnable, R3.v_2 castStopRunnable, R3.v_2 trackSwitchRunnable, R3.v_2 seekDelayRunnable) {
        this.$positionUpdateRunnable = positionUpdateRunnable;
        this.$seekRunnable = seekRunnable;
        this.$playerState = playerState;
        this.$exoPlayer = exoPlayer;
        this.$listener = listener;
        this.$analyticsListener = analyticsListener;
        this.$handler = handler;
        this.$retryRunnable = retryRunnable;
        this.$castStopRunnable = castStopRunnable;
        this.$trackSwitchRunnable = trackSwitchRunnable;
        this.$seekDelayRunnable = seekDelayRunnable;
    }

    @Override
    public final void b() {
        String appName;
        // A null h means nothing is posted for that holder, and removeCallbacks is skipped.
        Runnable runnable = (Runnable) this.$positionUpdateRunnable.h;
        if (runnable != null) {
            this.$handler.removeCallbacks(runnable);
        }
        Runnable runnable2 = (Runnable) this.$seekRunnable.h;
        if (runnable2 != null) {
            this.$handler.removeCallbacks(runnable2);
        }
        // Unlike the position and seek holders above, these four holders are also reset to null
        // after removal, so a later check finds nothing pending.
        PlayerUtils.clearScheduledRunnable(this.$retryRunnable, this.$handler);
        R3.v_2 stopRunnable = this.$castStopRunnable;
        Runnable runnable3 = (Runnable) stopRunnable.h;
        if (runnable3 != null) {
            this.$handler.removeCallbacks(runnable3);
        }
        stopRunnable.h = null;
        PlayerUtils.clearPendingRunnable(this.$trackSwitchRunnable, this.$handler);
        PlayerUtils.clearDelayedRunnable(this.$seekDelayRunnable, this.$handler);
        // A null value means no PlayerState was ever stored, and that step is skipped.
        PlayerState value = (PlayerState) this.$playerState.getValue();
        if (value != null) {
            value.callback = null;
        }
        // Every block below that touches the player calls f0() before its first field access, and
        // these two removals keep that order.
        G_2 listenerOwner = (G_2) this.$exoPlayer;
        listenerOwner.f0();
        listenerOwner.s_2.e(this.$listener);
        G_2 analyticsOwner = (G_2) this.$exoPlayer;
        analyticsOwner.f0();
        analyticsOwner.x.f.e(this.$analyticsListener);
        G_2 player = (G_2) this.$exoPlayer;
        // The message joins the player's identity hash in hex, y_2.e, and the name read from
        // s1.y_2.b while holding that class's lock.
        StringBuilder sb = new StringBuilder("Release ");
        sb.append(Integer.toHexString(System.identityHashCode(player)));
        sb.append(" [AndroidXMedia3/1.5.1] [");
        sb.append(y_2.e);
        sb.append("] [");
        HashSet hashSet = s1.y_2.a;
        synchronized (s1.y_2.class) {
            appName = s1.y_2.b;
        }
        sb.append(appName);
        sb.append("]");
        v1.l_2.r("ExoPlayerImpl", sb.toString());
        player.f0();
        player.G.f();
        // For both lock managers, c is set false and the held lock is released only if d is
        // non-null, which covers a lock that was never created.
        q0_2 wakeLockManager = player.I;
        wakeLockManager.c = false;
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockManager.d;
        if (wakeLock != null) {
            wakeLock.release();
        }
        q0_2 wifiLockManager = player.J;
        wifiLockManager.c = false;
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) wifiLockManager.d;
        if (wifiLock != null) {
            wifiLock.release();
        }
        B1.f_2 audioFocusManager = player.H;
        audioFocusManager.c = null;
        audioFocusManager.a();
        audioFocusManager.b(0);
        M_2 internalPlayer = player.r;
        boolean released;
        // Work is posted only when K is false and the thread behind r is alive; otherwise released
        // is set to true, so event 10 goes out only when the posted work still leaves K false.
        synchronized (internalPlayer) {
            if (!internalPlayer.K && internalPlayer.r.getThread().isAlive()) {
                internalPlayer.p.e(7);
                internalPlayer.m0(new B1.o_2(4, internalPlayer), internalPlayer.D);
                released = internalPlayer.K;
            } else {
                released = true;
            }
        }
        if (!released) {
            player.s_2.f(10, new C_2(3));
        }
        player.s_2.d();
        player.p.a.removeCallbacksAndMessages(null);
        L1.e_2 bandwidthMeter = player.z;
        C1.i_2 analyticsCollector = player.x;
        // The list is a CopyOnWriteArrayList, so the loop runs over a snapshot, and remove()
        // inside the for-each throws no ConcurrentModificationException.
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) ((L1.l_2) bandwidthMeter).b.h;
        // Drop the bandwidth listener entries registered by this player's analytics collector
        for (L1.d_2 entry : (CopyOnWriteArrayList<L1.d_2>) copyOnWriteArrayList) {
            if (entry.b == analyticsCollector) {
                entry.c = true;
                copyOnWriteArrayList.remove(entry);
            }
        }
        h0_2 playbackInfo = player.n0;
        // Each new playback info is assigned back to n0 before the next step reads n0, so the
        // order a(), g(1), b(...) must stay as written.
        if (playbackInfo.p) {
            player.n0 = playbackInfo.a();
        }
        h0_2 idleInfo = player.n0.g(1);
        player.n0 = idleInfo;
        h0_2 resetInfo = idleInfo.b(idleInfo.b);
        player.n0 = resetInfo;
        // These writes change the object that n0 now holds: q takes the value of s, and r is
        // zeroed.
        resetInfo.q = resetInfo.s;
        player.n0.r = 0L;
        C1.i_2 collector = player.x;
        v1.v_2 collectorHandler = collector.h;
        v1.l_2.j(collectorHandler);
        collectorHandler.c(new C1.f_2(0, collector));
        androidx.media3.exoplayer.trackselection.r_2 trackSelector = (androidx.media3.exoplayer.trackselection.r_2) player.o;
        Object lock = trackSelector.c;
        synchronized (lock) {
            // The block runs only when y_2.a_3 is at least 32, the API level that added
            // android.media.Spatializer; the listener is removed only when both it and its handler
            // are set, and nulling c and d makes a later pass skip it.
            if (y_2.a_3 >= 32) {
                S_2 spatializerHolder = trackSelector.h;
                if (spatializerHolder != null) {
                    androidx.media3.exoplayer.trackselection.m_2 stateListener = (androidx.media3.exoplayer.trackselection.m_2) spatializerHolder.d;
                    if (stateListener != null && (Handler) spatializerHolder.c != null) {
                        Spatializer spatializer = (Spatializer) spatializerHolder.b;
                        spatializer.removeOnSpatializerStateChangedListener(stateListener);
                        Handler spatializerHandler = (Handler) spatializerHolder.c;
                        spatializerHandler.removeCallbacksAndMessages(null);
                        spatializerHolder.c = null;
                        spatializerHolder.d = null;
                    }
                }
            }
        }
        // These two fields are nulled after the lock has been released.
        trackSelector.a = null;
        trackSelector.b = null;
        player.U();
        Surface surface = player.X;
        // Nulling X after release means a repeated call finds no surface and skips it.
        if (surface != null) {
            surface.release();
            player.X = null;
        }
        player.h0 = u1.c_2.b;
    }
}
