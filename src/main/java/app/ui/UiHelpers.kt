/*
 * Draws a movie's detail page and is exposed to Java as UiHelpers. MovieScreen keeps two
 * remembered states per vodId. MovieInfoLoader fills one with the response or the other with an
 * error message, and the screen shows the details, the error with Back, or a loading line. Whether
 * the movie is a favourite is worked out again from the favourites flow on each emission, so the
 * toggle's label follows the stored list. MovieDetailsContent is pure layout and gets the response
 * and callbacks from MovieScreen.
 */
@file:JvmName("UiHelpers")
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.ContentType
import app.api.TvApi
import app.movies.MovieButton
import app.movies.MovieInfoLoader
import app.movies.MovieFavoriteToggle
import app.theme.AppColors
import coil.compose.AsyncImage
import com.lanvetec.tv.LanvetecApp
import com.lanvetec.tv.data.models.VodInfoResponse
import kotlinx.coroutines.launch

/**
 * A movie's detail page: /api/vod/info/{id} with Play and the favourite toggle, or "Couldn't load
 * movie" with the reason.
 */
@Composable
fun MovieScreen(api: TvApi, vodId: Int, ext: String, onPlay: (Int, String) -> Unit, onBack: () -> Unit) {
    // The application context must be the app's own application class for its favourites store to
    // be reached, or this cast throws.
    val app = LocalContext.current.applicationContext as LanvetecApp
    // Keyed on vodId, so opening another movie resets both states to null and the loading text
    // shows until the loader fills one of them.
    val movieData = remember(vodId) { mutableStateOf<VodInfoResponse?>(null) }
    val errorData = remember(vodId) { mutableStateOf<String?>(null) }
    // A new vodId cancels the running loader and starts one for the new id.
    LaunchedEffect(vodId) { MovieInfoLoader(api, vodId, movieData, errorData).load() }
    val favorites by app.favorites.items.collectAsState(initial = emptyList())
    // A movie counts as a favourite only when both the type and the id match, so a series with the
    // same id doesn't count.
    val isFavorite = favorites.any { it.type == ContentType.Movie.apiValue && it.id == vodId }
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize().background(AppColors.Background).padding(horizontal = 48.dp, vertical = 32.dp)) {
        val info = movieData.value
        val error = errorData.value
        // Loaded details take precedence, so an error message is shown only while no details are
        // present.
        if (info != null) {
            // MovieFavoriteToggle toggles the favourite: it adds the movie, or removes it when it is one.
            MovieDetailsContent(info, vodId, ext, isFavorite, onBack, onPlay) {
                // Launched in the composition scope, so the click returns at once and the toggle
                // ends if the screen leaves.
                scope.launch { MovieFavoriteToggle(app.favorites, vodId, ext, movieData).load() }
            }
        } else if (error != null) {
            val back = remember { FocusRequester() }
            Column {
                Text("Couldn't load movie", color = AppColors.TextPrimary, style = MaterialTheme.typography.titleLarge)
                // The reason line is skipped when it equals the heading, so the same text isn't
                // shown twice.
                if (error != "Couldn't load movie") Text(error, color = AppColors.TextMuted, style = MaterialTheme.typography.bodySmall, maxLines = 3)
                Spacer(Modifier.height(16.dp))
                MovieButton("Back", Modifier.focusRequester(back), onBack)
            }
            // Moves focus to Back once when the error branch is first composed, so a remote can
            // leave the screen.
            LaunchedEffect(Unit) { runCatching { back.requestFocus() } }
        } else {
            Text("Loading movie\u2026", color = AppColors.TextSecondary, style = MaterialTheme.typography.titleLarge)
        }
    }
}

/** The loaded detail: poster, title, facts and plot, and the Play, favourite and Back buttons. */
@Composable
fun MovieDetailsContent(
    response: VodInfoResponse,
    vodId: Int,
    ext: String,
    isFavorite: Boolean,
    onBack: () -> Unit,
    onPlay: (Int, String) -> Unit,
    onToggleFavorite: () -> Unit,
) {
    val info = response.info
    val play = remember { FocusRequester() }
    Row {
        AsyncImage(
            model = TvApi.vodPosterUrl(vodId),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(200.dp).height(300.dp).clip(RoundedCornerShape(8.dp)).background(AppColors.SurfaceVariant),
        )
        Spacer(Modifier.width(32.dp))
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(response.movieData.name, color = AppColors.TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
            // Blank facts are dropped before joining. For example, releasedate "2019-05-01",
            // duration "01:52:00", a blank genre and rating "7.1" give "2019  ·  01:52:00  ·  ★
            // 7.1".
            val facts = listOf(info.releasedate.take(4), info.duration, info.genre, info.rating.takeIf { it.isNotBlank() }?.let { "\u2605 $it" } ?: "")
            Text(facts.filter { it.isNotBlank() }.joinToString("  \u00b7  "), color = AppColors.TextSecondary, style = MaterialTheme.typography.labelLarge)
            // Plot, director and cast lines appear only when not blank, and the plot is capped at
            // five lines.
            if (info.plot.isNotBlank()) Text(info.plot, color = AppColors.TextPrimary, style = MaterialTheme.typography.bodyMedium, maxLines = 5)
            if (info.director.isNotBlank()) Text("Director: ${info.director}", color = AppColors.TextMuted, style = MaterialTheme.typography.bodySmall)
            if (info.cast.isNotBlank()) Text("Cast: ${info.cast}", color = AppColors.TextMuted, style = MaterialTheme.typography.bodySmall, maxLines = 2)
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                MovieButton("\u25b6 Play", Modifier.focusRequester(play)) { onPlay(vodId, ext) }
                // The label follows isFavorite, which MovieScreen works out from the favourites
                // flow, so it changes only after the store emits the updated list.
                MovieButton(if (isFavorite) "\u2605 In Favorites" else "\u2606 Add to Favorites", Modifier, onToggleFavorite)
                MovieButton("Back", Modifier, onBack)
            }
        }
    }
    // Focus goes to Play once when the details first appear, so the default remote action is to
    // play.
    LaunchedEffect(Unit) { runCatching { play.requestFocus() } }
}
