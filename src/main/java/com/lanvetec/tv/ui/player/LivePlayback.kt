package com.lanvetec.tv.ui.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import app.player.ConcurrencyCountdown
import app.player.HttpClientHolder
import app.player.IdleState
import app.player.ManualRetry
import app.player.PlayerErrorListener
import app.player.PlayerHolder
import app.player.PlayerLifecycleObserver
import app.player.PlayerState
import app.player.PlayerStateListener
import app.player.PositionWatchdog
import app.player.StreamPlayerTask
import app.theme.AppColors
import kotlin.jvm.internal.Ref

/**
 * A live player bound to one stream: its [PlayerHolder.state] ([IdleState] while connecting, then
 * BufferingState, PlayingState, ConcurrentLimitState or ErrorState), [PlayerHolder.attach] for the
 * view it draws into and [PlayerHolder.retry] for "Try Again".
 *
 * The player is built once per context and token: a new stream URL loads into the same player. The
 * stream is requested with `Authorization: Bearer <token>`. Leaving composition releases the player;
 * the app going to the background pauses it ([PlayerLifecycleObserver]).
 */
@Composable
fun rememberLivePlayer(streamUrl: String, token: String): PlayerHolder {
    val context = LocalContext.current
    val status = remember { mutableStateOf<PlayerState>(IdleState) }
    // streamUrl is not a key here, so a new URL keeps the same player.
    val player = remember(context, token) { buildLivePlayer(context) }
    // Retry paths bump this value to force a new load.
    val reloadKey = remember { mutableIntStateOf(0) }
    LaunchedEffect(player, streamUrl, token, reloadKey.intValue) {
        StreamPlayerTask(status, streamUrl, token, player).run()
    }
    val holderState = remember { mutableStateOf<PlayerHolder?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, player) {
        val observer = PlayerLifecycleObserver(player)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    DisposableEffect(player) {
        val release = wireLivePlayer(player, holderState, status, reloadKey, streamUrl)
        onDispose { release() }
    }
    // A new holder is built only when the player changes; the holder cell refers to the same one.
    return remember(player) { PlayerHolder(player, status).also { holderState.value = it } }
}

/**
 * Builds the live player: a 15–50 s buffer (5 s to start, 8 s after a rebuffer, 30 s kept behind),
 * live speed up to 1.06x, adaptive tracks, an 8 Mbit/s first bandwidth estimate, OkHttp for data,
 * and foreground mode. It plays as soon as it is ready.
 */
fun buildLivePlayer(context: Context): ExoPlayer {
    val dataSourceFactory = OkHttpDataSource.Factory(HttpClientHolder.getHttpClient()).setUserAgent("MediaClient/1.0")
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(15000, 50000, 5000, 8000)
        .setBackBuffer(30000, true)
        .setPrioritizeTimeOverSizeThresholds(true)
        .build()
    val speedControl = DefaultLivePlaybackSpeedControl.Builder().setFallbackMaxPlaybackSpeed(1.06f).build()
    val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory(8000, 25000, 25000, 0.7f))
    val bandwidthMeter = DefaultBandwidthMeter.Builder(context).setInitialBitrateEstimate(8_000_000L).build()
    val player = ExoPlayer.Builder(context)
        .setLoadControl(loadControl)
        .setLivePlaybackSpeedControl(speedControl)
        .setTrackSelector(trackSelector)
        .setBandwidthMeter(bandwidthMeter)
        .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
        .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        .build()
    player.playWhenReady = true
    player.setForegroundMode(true)
    return player
}

/**
 * Wires a player's recovery: the state listener, the load-error listener, the position watchdog
 * (first check after 4 s) and the holder's manual retry. They share one main-looper handler and
 * the counter and runnable cells below. Returns the teardown, which cancels every pending runnable,
 * drops the retry, detaches the listeners and releases the player.
 */
fun wireLivePlayer(
    player: ExoPlayer,
    holderState: MutableState<PlayerHolder?>,
    status: MutableState<PlayerState>,
    reloadKey: MutableIntState,
    url: String,
): () -> Unit {
    val handler = Handler(Looper.getMainLooper())
    val networkRetries = Ref.IntRef()
    val retryRunnable = Ref.ObjectRef<Runnable?>()
    val bufferWatchdogRetries = Ref.IntRef()
    val bufferRunnable = Ref.ObjectRef<Runnable?>()
    val concurrentRetries = Ref.IntRef()
    val countdownRunnable = Ref.ObjectRef<Runnable?>()
    val lastPosition = Ref.LongRef()
    val stallCount = Ref.IntRef()
    val stallRecoveries = Ref.IntRef()
    val watchdogRunnable = Ref.ObjectRef<Runnable?>()
    val endedRetries = Ref.IntRef()
    val forbiddenRetries = Ref.IntRef()
    val evictionRunnable = Ref.ObjectRef<Runnable?>()
    val followUpRunnable = Ref.ObjectRef<Runnable?>()
    val stateListener = PlayerStateListener(
        networkRetries, bufferWatchdogRetries, concurrentRetries, stallRecoveries, stallCount, endedRetries,
        forbiddenRetries, lastPosition, player, retryRunnable, bufferRunnable, status, handler, reloadKey,
        evictionRunnable, followUpRunnable, countdownRunnable,
    )
    player.addListener(stateListener)
    val errorListener = PlayerErrorListener(
        player, status, retryRunnable, networkRetries, forbiddenRetries, evictionRunnable, handler,
        countdownRunnable, concurrentRetries,
    )
    player.addAnalyticsListener(errorListener)
    val watchdog = PositionWatchdog(
        player, lastPosition, stallCount, stallRecoveries, status, reloadKey, watchdogRunnable, handler, followUpRunnable,
    )
    watchdogRunnable.element = watchdog
    handler.postDelayed(watchdog, 4000L)
    holderState.value?.retryAction = ManualRetry(
        concurrentRetries, networkRetries, bufferWatchdogRetries, stallRecoveries, stallCount, endedRetries,
        forbiddenRetries, lastPosition, retryRunnable, url, reloadKey, countdownRunnable, handler,
        evictionRunnable, followUpRunnable,
    )
    return {
        for (box in listOf(retryRunnable, bufferRunnable, countdownRunnable, watchdogRunnable, evictionRunnable, followUpRunnable)) {
            box.element?.let { handler.removeCallbacks(it) }
            box.element = null
        }
        holderState.value?.retryAction = null
        player.removeListener(stateListener)
        player.removeAnalyticsListener(errorListener)
        player.release()
    }
}

/**
 * The concurrent-limit overlay: the account is already playing as many streams as it may. It
 * counts down to the next automatic try ([ConcurrencyCountdown]); at 0 the automatic tries are used
 * up and it waits for "Try again".
 */
@Composable
fun ConcurrentLimitOverlay(secondsUntilRetry: Int, onRetry: () -> Unit, onBack: (() -> Unit)?) {
    val retryFocus = remember { FocusRequester() }
    LaunchedEffect(secondsUntilRetry == 0) {
        runCatching { retryFocus.requestFocus() }
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(AppColors.Surface.copy(alpha = 0.72f)),
        contentAlignment = Alignment.Center,
    ) {
        val shape = RoundedCornerShape(20.dp)
        Column(
            modifier = Modifier
                .clip(shape)
                .background(AppColors.SurfaceVariant)
                .border(1.dp, AppColors.Outline.copy(alpha = 0.7f), shape)
                .padding(horizontal = 40.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Too many streams",
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "This account is already playing as many streams as it may. Stop one, then try again.",
                color = AppColors.TextSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(16.dp))
            if (secondsUntilRetry > 0) {
                Text("Retrying in $secondsUntilRetry\u2026", color = AppColors.Accent, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(16.dp))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                Button(
                    onClick = onRetry,
                    modifier = Modifier.focusRequester(retryFocus),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = AppColors.Background),
                ) {
                    Text("Try again", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                }
                if (onBack != null) {
                    Button(onClick = onBack) { Text("Back") }
                }
            }
        }
    }
}
