/*
 * Builds and remembers, through the composer, a streaming ExoPlayer along with the state and
 * effects around it, and provides three helpers that remove a Runnable held in an R3.v_2 from a
 * Handler and null the holder. rememberExoPlayer reads remembered slots in a fixed order and
 * rebuilds a value only when its keys changed or the slot returns the empty marker H.l_2.a. The
 * player is rebuilt when the context or token changes, the stream task when the url, token or
 * player changes, and the returned PlayerState when the player changes. The status holder and the
 * PlayerState holder are created once and are shared by the task, the effects and the result.
 */
package app.player;

import B1.G_2;
import B1.M_2;

import H.T_2;
import H.W_2;
import H.c0_2;
import H.g0_2;

import android.content.Context;
import android.os.Handler;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import v1.y_2;

public abstract class PlayerUtils {
    /**
     * Builds the player once per context and token and returns a PlayerState tied to it.
     * Each U(...) has a matching p(false), and the outermost is closed by the second p(false)
     * before return.
     */
    public static final PlayerState rememberExoPlayer(String streamUrl, String token, H.p_2 composer, int changed) {
        // Only streamUrl goes through this check; token gets none.
        R3.k_2.f(streamUrl, "streamUrl");
        composer.U(1540723634);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        composer.U(-12947027);
        Object rememberedStatus = composer.K();
        W_2 empty = H.l_2.a;
        // The status holder starts at PlaybackStatus.INITIAL with no keys, so it survives player
        // rebuilds and is shared by StreamPlayerTask, P2.b_2 and PlayerState.
        if (rememberedStatus == empty) {
            rememberedStatus = H.d_2.N(PlaybackStatus.INITIAL, W_2.m);
            composer.e0(rememberedStatus);
        }
        c0_2 status = (c0_2) rememberedStatus;
        composer.p(false);
        composer.U(-12930772);
        boolean contextChanged = composer.f(context);
        // Bits of the $changed mask that describe the token argument
        int tokenBits = changed & 0x70 ^ 0x30;
        // The non-short-circuit | evaluates the token test even when contextChanged is already
        // true.
        boolean playerKeysChanged = contextChanged
                | (tokenBits > 32 && composer.f(token) || (changed & 0x30) == 32);
        Object rememberedValue = composer.K();
        if (playerKeysChanged || rememberedValue == empty) {
            v4.r_2 httpClient = HttpClientHolder.getHttpClient();
            f3.c_2 httpClientDataSourceFactory = new f3.c_2(httpClient);
            httpClientDataSourceFactory.k = "MediaClient/1.0";

            androidx.media3.exoplayer.source.q_2 mediaSourceFactory = new androidx.media3.exoplayer.source.q_2(httpClientDataSourceFactory);

            // Each a(...) call pairs a buffer value with a bound and the two names. The 15000,
            // 5000, 8000 and 30000 values are repeated in the B1.l_2 constructor below, so a
            // change must be made in both places.
            B1.l_2.a(5000, 0, "bufferForPlaybackMs", "0");
            B1.l_2.a(8000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            B1.l_2.a(15000, 5000, "minBufferMs", "bufferForPlaybackMs");
            B1.l_2.a(15000, 8000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            B1.l_2.a(50000, 15000, "maxBufferMs", "minBufferMs");
            B1.l_2.a(30000, 0, "backBufferDurationMs", "0");
            L1.i_2 allocator = new L1.i_2();
            B1.l_2 loadControl = new B1.l_2(allocator, 15000, 5000, 8000, true, 30000, true);

            long maxLiveOffsetErrorUs = y_2.L(DefaultLivePlaybackSpeedControl.DEFAULT_MAX_LIVE_OFFSET_ERROR_MS_FOR_UNIT_SPEED);
            long targetLiveOffsetIncrementUs = y_2.L(DefaultLivePlaybackSpeedControl.DEFAULT_TARGET_LIVE_OFFSET_INCREMENT_ON_REBUFFER_MS);
            B1.j_2 speedControlConfig = new B1.j_2(1.06F, maxLiveOffsetErrorUs, targetLiveOffsetIncrementUs);

            androidx.media3.exoplayer.trackselection.b_2 trackSelectionFactory = new androidx.media3.exoplayer.trackselection.b_2(8000);
            androidx.media3.exoplayer.trackselection.r_2 trackSelector = new androidx.media3.exoplayer.trackselection.r_2(context,
                    trackSelectionFactory);

            L1.k_2 bandwidthMeterBuilder = new L1.k_2(context);
            HashMap initialBitrates = bandwidthMeterBuilder.b;
            // Same initial bitrate estimate for every network type
            for (Integer networkType : (Set<Integer>) initialBitrates.keySet()) {
                initialBitrates.put(networkType, 8000000L);
            }

            Object bandwidthMeterField = L1.l_2.t;
            HashMap map = bandwidthMeterBuilder.b;
            v1.t_2 builderD = bandwidthMeterBuilder.d;
            boolean builderE = bandwidthMeterBuilder.e;
            Context builderContext = bandwidthMeterBuilder.a;
            int builderC = bandwidthMeterBuilder.c;
            L1.l_2 bandwidthMeter = new L1.l_2(builderContext, map, builderC, builderD, builderE);

            B1.q_2 builder = new B1.q_2(context);
            // v1.l_2.h(!builder.v) runs before every assignment, and v becomes true only after the
            // last check, just before G_2 is built from the builder.
            v1.l_2.h(!builder.v);
            builder.f = new B1.o_2(0, loadControl);
            v1.l_2.h(!builder.v);
            builder.r = speedControlConfig;
            v1.l_2.h(!builder.v);
            builder.e = new B1.o_2(2, trackSelector);
            v1.l_2.h(!builder.v);
            builder.g = new B1.o_2(1, bandwidthMeter);
            v1.l_2.h(!builder.v);
            builder.d = new B1.o_2(3, mediaSourceFactory);
            v1.l_2.h(!builder.v);
            builder.k = 2;
            v1.l_2.h(!builder.v);
            builder.v = true;
            int sdkInt = y_2.a_3;

            G_2 exoPlayer = new G_2(builder);
            rememberedValue = exoPlayer;
            exoPlayer.X(true);
            exoPlayer.f0();
            // Q guards the block, so message 13 with argument 1 is sent at most once per player,
            // and only while K is false and the internal thread is alive.
            if (!exoPlayer.Q) {
                exoPlayer.Q = true;
                M_2 internalPlayer = exoPlayer.r;
                synchronized (internalPlayer) {
                    if (!internalPlayer.K && internalPlayer.r.getThread().isAlive()) {
                        v1.v_2 playbackHandler = internalPlayer.p;
                        v1.u_2 message = v1.v_2.b();
                        message.a = playbackHandler.a.obtainMessage(13, 1, 0);
                        message.b();
                    }
                }
            }

            composer.e0(rememberedValue);
        }
        ExoPlayer player = (ExoPlayer) rememberedValue;
        composer.p(false);
        composer.U(-12896967);
        Object rememberedValue2 = composer.K();
        if (rememberedValue2 == empty) {
            // reloadKey starts at 0, and its current value is one of the four keys below, so a new
            // value makes a fresh T_2 on the next composition.
            rememberedValue2 = H.d_2.L(0);
            composer.e0(rememberedValue2);
        }
        g0_2 reloadKey = (g0_2) rememberedValue2;
        composer.p(false);
        Object[] objArr = {player, streamUrl, token, reloadKey.f()};
        composer.U(-12881710);
        // Bits of the $changed mask that describe the streamUrl argument
        int streamUrlBits = changed & 0xe ^ 6;
        // This uses the same mask test as token. For example, changed = 4 gives (4 & 0xe) ^ 6 = 2,
        // and (changed & 6) == 4 holds, so streamUrl counts as changed without calling f.
        boolean taskKeysChanged = (streamUrlBits > 4 && composer.f(streamUrl) || (changed & 6) == 4)
                | (tokenBits > 32 && composer.f(token) || (changed & 0x30) == 32)
                | composer.h(player);
        Object rememberedTask = composer.K();
        if (taskKeysChanged || rememberedTask == empty) {
            StreamPlayerTask task = new StreamPlayerTask(status, streamUrl, token, player, null);
            composer.e0(task);
            rememberedTask = task;
        }
        Q3.e_2 e_2Var = (Q3.e_2) rememberedTask;
        composer.p(false);
        H3.i_2 coroutineContext = composer.b.h();
        // Each of the four copied keys is passed to f, and the results are combined with a
        // non-short-circuit OR, so f runs for all four every time.
        Object[] keys = Arrays.copyOf(objArr, 4);
        boolean keysChanged = false;
        for (Object key : keys) {
            keysChanged |= composer.f(key);
        }
        Object rememberedValue3 = composer.K();
        if (keysChanged || rememberedValue3 == empty) {
            // The T_2 holds the composer's coroutine context and the task chosen above, so a
            // changed url, token, player or reload value yields a new one.
            composer.e0(new T_2(coroutineContext, e_2Var));
        }
        composer.U(-12796858);
        Object rememberedValue4 = composer.K();
        if (rememberedValue4 == empty) {
            // The holder starts as null and is filled only when a PlayerState is built further
            // down.
            rememberedValue4 = H.d_2.N(null, W_2.m);
            composer.e0(rememberedValue4);
        }
        c0_2 playerStateHolder = (c0_2) rememberedValue4;
        composer.p(false);
        androidx.lifecycle.u_2 lifecycleOwner = (androidx.lifecycle.u_2) composer.k(o1.b_2.a);
        composer.U(-12777621);
        boolean changedInstance = composer.h(player) | composer.h(lifecycleOwner);
        Object rememberedValue5 = composer.K();
        if (changedInstance || rememberedValue5 == empty) {
            // The K2.c_2 effect is rebuilt whenever either the lifecycle owner or the player
            // instance changes, and both are also the keys given to H.d_2.d.
            rememberedValue5 = new K2.c_2(lifecycleOwner, 6, player);
            composer.e0(rememberedValue5);
        }
        Q3.c_2 lifecycleEffect = (Q3.c_2) rememberedValue5;
        composer.p(false);
        H.d_2.d(lifecycleOwner, player, lifecycleEffect, composer);
        composer.U(-12731990);
        // This effect is keyed on the player and the url but not the token, so a change to the
        // token alone leaves the existing P2.b_2 in place.
        boolean changedInstance2 = composer.h(player)
                | (streamUrlBits > 4 && composer.f(streamUrl) || (changed & 6) == 4);
        Object rememberedValue6 = composer.K();
        if (changedInstance2 || rememberedValue6 == empty) {
            P2.b_2 b_2Var = new P2.b_2(player, playerStateHolder, status, reloadKey, streamUrl);
            composer.e0(b_2Var);
            rememberedValue6 = b_2Var;
        }
        Q3.c_2 playerEffect = (Q3.c_2) rememberedValue6;
        composer.p(false);
        H.d_2.c(player, playerEffect, composer);
        composer.U(-11830176);
        boolean changedInstance3 = composer.f(player);
        Object rememberedValue7 = composer.K();
        if (changedInstance3 || rememberedValue7 == empty) {
            rememberedValue7 = new PlayerState(player, status);
            // The new PlayerState is written into the same holder that was given to P2.b_2 above,
            // before it is passed to e0.
            playerStateHolder.setValue(rememberedValue7);
            composer.e0(rememberedValue7);
        }
        PlayerState playerState = (PlayerState) rememberedValue7;
        composer.p(false);
        composer.p(false);
        return playerState;
    }

    /**
     * Removes the holder's Runnable from the handler if there is one, then nulls the holder, so a
     * second call does nothing.
     */
    public static final void clearDelayedRunnable(R3.v_2 runnableRef, Handler handler) {
        Runnable runnable = (Runnable) runnableRef.h;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnableRef.h = null;
    }

    /**
     * Same body as clearDelayedRunnable.
     */
    public static final void clearPendingRunnable(R3.v_2 runnableRef, Handler handler) {
        Runnable runnable = (Runnable) runnableRef.h;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnableRef.h = null;
    }

    /**
     * Same body as clearDelayedRunnable.
     */
    public static final void clearScheduledRunnable(R3.v_2 runnableRef, Handler handler) {
        Runnable runnable = (Runnable) runnableRef.h;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnableRef.h = null;
    }
}
