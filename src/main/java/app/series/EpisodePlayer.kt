/*
 * Plays one episode full screen. EpisodePlayer reads the token from the application's auth store
 * and builds the stream URL. EpisodeVideo creates the player with rememberLivePlayer, hosts a
 * PlayerView through AndroidView and attaches the player to it. Each change of the player's state
 * picks what is drawn over the video: a loading label, the concurrent-stream overlay, an error
 * panel with Try again and Back, or nothing while it plays.
 */
package app.series

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import app.theme.AppColors
import com.lanvetec.tv.LanvetecApp
import com.lanvetec.tv.ui.player.ConcurrentLimitOverlay
import app.player.BufferingState
import app.player.ConcurrentLimitState
import app.player.ErrorState
import app.player.IdleState
import app.player.PlayingState
import com.lanvetec.tv.ui.player.rememberLivePlayer

/**
 * Plays one episode full screen with the shared player, from its stream URL
 * (/api/series/stream/{episodeId}.{ext}) and the stored token. The player's controls are shown, so
 * an episode can be paused and sought; errors offer Try again and Back.
 */
@Composable
fun EpisodePlayer(api: TvApi, episodeId: Int, ext: String, onBack: () -> Unit) {
    val context = LocalContext.current
    // The cast throws a ClassCastException if the application is not a LanvetecApp; it is
    // remembered so it runs once.
    val app = remember { context.applicationContext as LanvetecApp }
    val token by app.auth.token.collectAsState(null)
    // The URL is built again only when the episode id or its extension changes.
    val streamUrl = remember(episodeId, ext) { TvApi.episodeStreamUrl(episodeId, ext) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The player is made only once the token is known.
        val currentToken = token
        // While the token is null, only the black box is drawn and no player exists.
        if (currentToken != null) EpisodeVideo(streamUrl, currentToken, onBack)
    }
}

/** The video of [streamUrl] with the player's state drawn over it. */
@Composable
fun EpisodeVideo(streamUrl: String, token: String, onBack: () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // The player is created inside the token check, so it is only made once a token is passed
        // in.
        val player = rememberLivePlayer(streamUrl, token)
        // The factory makes the view once with its controller enabled. The update block runs after
        // the view is made and can run again, so attach may be called more than once for the same
        // view.
        AndroidView(
            factory = { ctx -> PlayerView(ctx).apply { useController = true } },
            modifier = Modifier.fillMaxSize(),
            update = { view -> player.attach(view) },
        )
        // Reading `state.value` here recomposes this Box on every state change.
        when (val state = player.state.value) {
            is IdleState, is BufferingState ->
                Text("Loading episode\u2026", color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium, modifier = Modifier.align(Alignment.TopEnd).padding(32.dp))
            is ConcurrentLimitState -> ConcurrentLimitOverlay(state.secondsUntilRetry, player::retry, onBack)
            is ErrorState -> Column(
                Modifier.align(Alignment.Center).background(AppColors.Surface.copy(alpha = 0.9f)).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(state.message, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
                val retry = remember { FocusRequester() }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    SeriesButton("Try again", Modifier.focusRequester(retry), player::retry)
                    SeriesButton("Back", onClick = onBack)
                }
                // Keyed on the state, so each new ErrorState puts focus on Try again again; a
                // failed focus request is ignored.
                LaunchedEffect(state) { runCatching { retry.requestFocus() } }
            }
            is PlayingState -> Unit
        }
    }
}
