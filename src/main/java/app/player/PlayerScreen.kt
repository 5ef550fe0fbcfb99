/*
 * Plays one stream full screen and draws the player's current state on top of it.
 * rememberLivePlayer turns the URL and token into a player. An AndroidView hosts media3's
 * PlayerView and hands it to that player, and each state value picks what is drawn over the video.
 * Idle and buffering show a small status pill in the top-right corner. The concurrent-limit
 * overlay and the error overlay are both given the player's retry, while Pick Another Channel only
 * calls the caller's onBack.
 */
package app.player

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import app.epg.ui.ErrorActionButton
import app.theme.AppColors
import com.lanvetec.tv.ui.player.ConcurrentLimitOverlay
import com.lanvetec.tv.ui.player.rememberLivePlayer

/**
 * Full-screen video of one stream with status and error overlays on top: "Tuning to
 * <channelName>…" while connecting, "Rebuffering…" or "Reconnecting (n of 3)…" while buffering, the
 * concurrent-limit countdown, and the error overlay with "Try Again" and "Pick Another Channel"
 * (onBack). The stream is requested with the bearer token. The live player shows no controls;
 * [useController] turns on media3's playback controls.
 */
@Composable
fun PlayerScreen(streamUrl: String, token: String, channelName: String, onBack: () -> Unit, useController: Boolean = false) {
    // Kept across recompositions for this streamUrl and token, so redrawing the overlays does not
    // build a new player.
    val livePlayer = rememberLivePlayer(streamUrl, token)
    Box(Modifier.fillMaxSize()) {
        // The factory runs only when the view is first created, so useController is read once. The
        // update block runs again on later recompositions and calls attach with the same view each
        // time.
        AndroidView(
            factory = { context -> PlayerView(context).apply { this.useController = useController } },
            modifier = Modifier.fillMaxSize(),
            update = { view -> livePlayer.attach(view) },
        )
        // Playing draws nothing over the video. The other states draw a status pill or an overlay.
        when (val state = livePlayer.state.value) {
            is IdleState, is BufferingState -> {
                // A 999.dp corner radius is larger than half the pill's height, so both ends come
                // out fully round whatever the text length.
                val shape = RoundedCornerShape(999.dp)
                // The modifiers run in order. Clip comes before background so the fill follows the
                // shape, the border uses the same shape, and only the last padding spaces the
                // content inside the border.
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 88.dp, end = 32.dp)
                        .clip(shape)
                        .background(AppColors.Surface.copy(alpha = 0.85f))
                        .border(1.dp, AppColors.Accent.copy(alpha = 0.5f), shape)
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = AppColors.Accent,
                        strokeWidth = 2.dp,
                    )
                    // For example, BufferingState with recoveryAttempt 2 reads "Reconnecting (2 of
                    // 3)…", and with 0 it reads "Rebuffering…". The else branch is there only
                    // because the inner when is an expression and must cover every state type.
                    Spacer(Modifier.width(10.dp))
                    // A Buffering attempt above 0 is shown as a reconnect. The "of 3" in the text
                    // is fixed and is not read from the player.
                    val status = when (state) {
                        is IdleState -> "Tuning to $channelName\u2026"
                        is BufferingState ->
                            if (state.recoveryAttempt > 0) "Reconnecting (${state.recoveryAttempt} of 3)\u2026" else "Rebuffering\u2026"
                        else -> "Rebuffering\u2026"
                    }
                    Text(
                        status,
                        color = AppColors.TextPrimary,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            is ConcurrentLimitState -> {
                // The countdown value comes from the state, and livePlayer::retry is passed as the
                // overlay's retry action.
                ConcurrentLimitOverlay(state.secondsUntilRetry, livePlayer::retry, null)
            }
            is ErrorState -> {
                // The state's message becomes the overlay's detail line, and onBack serves as Pick
                // Another Channel.
                PlaybackErrorOverlay(channelName, state.message, livePlayer::retry, onBack)
            }
            is PlayingState -> {}
        }
    }
}

/**
 * A dimmed card over the video with a headline naming the channel, the error message, and two
 * buttons. Only Try Again receives the focus requester.
 */
@Composable
fun PlaybackErrorOverlay(channelName: String, message: String, onRetry: () -> Unit, onPickAnother: () -> Unit) {
    // The overlay takes focus as it appears, so the remote's OK button retries right away.
    val retryFocus = remember { FocusRequester() }
    // Keyed on Unit, the effect runs once each time the overlay enters composition, not on every
    // recomposition. A new error after the overlay has left and come back takes focus again.
    LaunchedEffect(Unit) {
        retryFocus.requestFocus()
    }
    // At 0.72 alpha the surface colour dims the frozen video behind the card without hiding it.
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
            Text("!", color = AppColors.Error, fontSize = 40.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Text(
                "Can't play $channelName",
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(6.dp))
            Text(message, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(24.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                ErrorActionButton("Try Again", true, retryFocus, onRetry)
                ErrorActionButton("Pick Another Channel", false, null, onPickAnother)
            }
        }
    }
}
