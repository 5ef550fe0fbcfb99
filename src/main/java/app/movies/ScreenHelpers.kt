/*
 * Plays one movie stream. JvmName gathers these top-level functions into a ScreenHelpers class on
 * the JVM. VodPlayerScreen waits for the stored token, builds the stream URL from the id and
 * extension, gets a player from rememberLivePlayer with that bearer, and hosts a media3 PlayerView
 * through AndroidView. It then draws PlayerControls over the video for the player's current state:
 * a loading pill, the concurrent-limit overlay, an error panel with Retry and Back, or nothing
 * while playing.
 */
@file:JvmName("ScreenHelpers")
package app.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import app.api.TvApi
import app.player.BufferingState
import app.player.ConcurrentLimitState
import app.player.ErrorState
import app.player.IdleState
import app.player.PlayerState
import app.player.PlayingState
import app.theme.AppColors
import com.lanvetec.tv.LanvetecApp
import com.lanvetec.tv.ui.player.ConcurrentLimitOverlay
import com.lanvetec.tv.ui.player.rememberLivePlayer

/**
 * Plays a movie from /api/vod/stream/{id}.{ext} with the shared player, the player's own
 * controller for seeking and pausing, and [PlayerControls] over it.
 */
@Composable
fun VodPlayerScreen(api: TvApi, vodId: Int, ext: String, onBack: () -> Unit) {
    // The cast throws if the application object is not a LanvetecApp.
    val app = LocalContext.current.applicationContext as LanvetecApp
    val token by app.auth.token.collectAsState(initial = null)
    // Rebuilt only when the id or the extension changes.
    val streamUrl = remember(vodId, ext) { TvApi.vodStreamUrl(vodId, ext) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The player starts once the stored token has been read.
        val bearer = token ?: return@Box
        // Until the token is non-null the box stays black and empty, and no player is requested.
        val player = rememberLivePlayer(streamUrl, bearer)
        // This one value drives both the controller switch in update and the overlay, so the two
        // always reflect the same state.
        val state = player.state.value
        AndroidView(
            factory = { context -> PlayerView(context) },
            modifier = Modifier.fillMaxSize(),
            // Binds the player; no controller while in error.
            update = { view ->
                player.attach(view)
                if (state is ErrorState) {
                    view.useController = false
                    view.hideController()
                } else if (!view.useController) {
                    // The controller is switched back on only when it is off, so update does not
                    // set it again on each pass.
                    view.useController = true
                }
            },
        )
        // Drawn after AndroidView in the same Box, so it sits above the video.
        PlayerControls(state, player::retry, onBack)
    }
}

/** What the player shows over the video in each state. */
@Composable
fun PlayerControls(state: PlayerState, onRetry: () -> Unit, onBack: () -> Unit) {
    when (state) {
        is IdleState, is BufferingState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
            Text(
                "Loading\u2026",
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(32.dp).background(AppColors.Surface, RoundedCornerShape(50)).padding(horizontal = 14.dp, vertical = 8.dp),
            )
        }
        is ConcurrentLimitState -> ConcurrentLimitOverlay(state.secondsUntilRetry, onRetry, onBack)
        is ErrorState -> Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)), contentAlignment = Alignment.Center) {
            val retry = remember { FocusRequester() }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Playback error", color = AppColors.TextPrimary, style = MaterialTheme.typography.titleLarge)
                Text(state.message, color = AppColors.TextMuted, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    MovieButton("Retry", Modifier.focusRequester(retry), onRetry)
                    MovieButton("Back", Modifier, onBack)
                }
            }
            // Focuses Retry once per error panel; runCatching absorbs the throw when the button is
            // not attached yet.
            LaunchedEffect(Unit) { runCatching { retry.requestFocus() } }
        }
        is PlayingState -> {}
    }
}
