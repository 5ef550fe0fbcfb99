
package app.series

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
fun ShowsScreen(api: TvApi, auth: AuthStore, accountStatus: ApiClientFactory, onSeriesClick: (Int) -> Unit, onTab: (Screen) -> Unit, session: NavigationTask) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("Shows", color = AppColors.TextPrimary) }
}
