
package app.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.ApiClientFactory
import app.api.AuthStore
import app.api.TvApi
import app.nav.NavigationTask
import app.playback.compose.Screen
import app.theme.AppColors

// Placeholder until this screen joins the build.
@Composable
fun LiveStreamScreen(api: TvApi, streamId: Int, onBack: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("Channel $streamId", color = AppColors.TextPrimary) }
}

@Composable
fun EpisodePlayerScreen(api: TvApi, episodeId: Int, ext: String, onBack: () -> Unit) {
    app.series.EpisodePlayer(api, episodeId, ext, onBack)
}
