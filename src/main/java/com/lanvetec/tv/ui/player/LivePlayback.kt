package com.lanvetec.tv.ui.player

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.media3.ui.PlayerView

// Placeholder until the live player joins the build: the shape that LiveTvKt.LivePlayer reads.

/** What the live player is doing. */
sealed interface LivePlaybackState {
    data object Connecting : LivePlaybackState
    data class Buffering(val attempt: Int) : LivePlaybackState
    data object Playing : LivePlaybackState
    data class ConcurrentLimit(val message: String) : LivePlaybackState
    data class Error(val message: String) : LivePlaybackState
}

/** A live player bound to one stream: its state, the view it draws into, and a manual retry. */
class LivePlayerHandle(val state: State<LivePlaybackState>) {
    fun attach(view: PlayerView) {}
    fun retry() {}
}

@Composable
fun rememberLivePlayer(streamUrl: String, token: String): LivePlayerHandle =
    remember(streamUrl) { LivePlayerHandle(mutableStateOf(LivePlaybackState.Connecting)) }

/** The concurrent-limit overlay: counts down to the next try, and offers Try Again. */
@Composable
fun ConcurrentLimitOverlay(message: String, onRetry: () -> Unit, onBack: (() -> Unit)?) {
    Text(message)
}
