package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.api.TvApi
import app.theme.AppColors
import com.lanvetec.tv.LanvetecApp

/**
 * The `player/{streamId}` route: the live channel full screen. The channel's name comes from the live
 * guide ("Channel <id>" until it is known); BACK leaves through the nav host, and "Pick Another
 * Channel" calls onBack.
 */
@Composable
fun LiveStreamScreen(api: TvApi, streamId: Int, onBack: () -> Unit) {
    val app = LocalContext.current.applicationContext as LanvetecApp
    val token by app.auth.token.collectAsState(null)
    val name by produceState("Channel $streamId", streamId) {
        runCatching { api.getLiveGuide().channels.firstOrNull { it.id == streamId } }.getOrNull()?.let { value = it.name }
    }
    Box(Modifier.fillMaxSize().background(AppColors.Background)) {
        token?.let { PlayerScreen(TvApi.streamUrl(streamId), it, name, onBack) }
    }
}

@Composable
fun EpisodePlayerScreen(api: TvApi, episodeId: Int, ext: String, onBack: () -> Unit) {
    app.series.EpisodePlayer(api, episodeId, ext, onBack)
}
