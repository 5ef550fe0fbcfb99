/*
 * Shows one series and its episodes. SeriesScreen keeps the loaded detail and any error per series
 * id; SeriesInfoLoader fills them from a launched effect. While the data is pending the screen
 * shows an error view, a loading text or SeriesDetailContent. The favourite state comes from the
 * application's favourites flow, and a toggle runs SeriesFavoriteToggle against the same detail
 * state. SeriesDetailContent sorts the season keys, shows the selected season's episodes as
 * EpisodeRow items, and moves focus to the first episode or to the favourite toggle. Choosing a
 * season writes an index back into the saveable state of SeriesScreen.
 */
package app.series

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.api.ContentType
import app.api.TvApi
import app.theme.AppColors
import coil.compose.AsyncImage
import com.lanvetec.tv.LanvetecApp
import com.lanvetec.tv.data.models.Episode
import com.lanvetec.tv.data.models.SeriesInfoResponse
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import tvui.TvStyles

/**
 * One series from /api/series/info/{id}: its poster, name, genre and plot, the favourite toggle,
 * its seasons and the selected season's episodes. Opening an episode calls [onEpisode] with its id
 * and container extension.
 */
@Composable
fun SeriesScreen(api: TvApi, seriesId: Int, onEpisode: (Int, String) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    // The cast throws a ClassCastException if the application is not a LanvetecApp; it is
    // remembered so it runs once.
    val app = remember { context.applicationContext as LanvetecApp }
    // Both states are keyed on the series id, so a new series starts with no detail and no error
    // and shows the loading text, not the previous series.
    val detail = remember(seriesId) { mutableStateOf<SeriesInfoResponse?>(null) }
    val error = remember(seriesId) { mutableStateOf<String?>(null) }
    // A new series id cancels this effect's coroutine and starts a load for the new id.
    LaunchedEffect(seriesId) { SeriesInfoLoader(api, seriesId, detail, error).load() }
    // Until the first emission the list is empty, so the series first shows as not a favourite.
    val favorites by app.favorites.items.collectAsState(emptyList())
    // The type is compared as well as the id, so a favourite of another kind with the same id does
    // not count.
    val isFavorite = favorites.any { it.type == ContentType.Series.apiValue && it.id == seriesId }
    // The selected season survives a visit to the player and back.
    var season by rememberSaveable(seriesId) { mutableIntStateOf(0) }
    // Toggles launched here are cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    val dimens = TvStyles.LocalDimens.current
    Box(Modifier.fillMaxSize().background(AppColors.Background).padding(horizontal = dimens.screenPadding, vertical = dimens.overscanVertical)) {
        val info = detail.value
        val message = error.value
        // The error is checked first, so it is shown even when detail is also set; the loading
        // text shows only while neither is set.
        when {
            message != null -> Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Couldn't load series", color = AppColors.TextPrimary, style = MaterialTheme.typography.headlineSmall)
                // A message equal to the heading is not printed a second time.
                if (message != "Couldn't load series") {
                    Text(message, color = AppColors.Error, style = MaterialTheme.typography.bodyMedium, maxLines = 3)
                }
                val back = remember { FocusRequester() }
                SeriesButton("Back", Modifier.focusRequester(back), onBack)
                // Keyed on Unit, so Back is focused once each time the error view enters
                // composition; a failed request is ignored.
                LaunchedEffect(Unit) { runCatching { back.requestFocus() } }
            }
            info == null -> Text("Loading series\u2026", color = AppColors.TextSecondary, style = MaterialTheme.typography.titleLarge)
            else -> SeriesDetailContent(seriesId, info, season, { season = it }, isFavorite, onEpisode, onBack) {
                // The toggle saves under the loaded name, so it runs only once the detail is shown.
                scope.launch { SeriesFavoriteToggle(app.favorites, seriesId, detail).save() }
            }
        }
    }
}

/**
 * The loaded series: poster, favourite toggle and Back on the left; name, genre, plot, the season
 * chips and the episodes of the [season]-th season on the right; a season chip calls [onSeason].
 * The first episode takes the focus.
 */
@Composable
fun SeriesDetailContent(
    seriesId: Int,
    info: SeriesInfoResponse,
    season: Int,
    onSeason: (Int) -> Unit,
    isFavorite: Boolean,
    onEpisode: (Int, String) -> Unit,
    onBack: () -> Unit,
    onToggleFavorite: () -> Unit,
) {
    // Season keys are numbers as text; they are shown in numeric order, others last.
    val seasons = remember(info) { info.episodes.keys.sortedBy { it.toIntOrNull() ?: Int.MAX_VALUE } }
    // The index points into the sorted keys: with keys "10", "2", "1" the order is 1, 2, 10, so
    // season 2 means key "10". An index past the end (for example a saved 3 when only 2 seasons
    // exist) gives an empty list and the "No episodes" text.
    val episodes = seasons.getOrNull(season)?.let { info.episodes[it] }.orEmpty()
    // Two requesters tie the focus code below to the first episode row and to the favourite
    // button.
    val firstEpisode = remember { FocusRequester() }
    val firstAction = remember { FocusRequester() }
    // The first episode takes the focus once when the series shows, the favourite toggle when it has none.
    var focusFirst by remember(info) { mutableStateOf(true) }
    Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
        Column(Modifier.width(180.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            AsyncImage(
                model = TvApi.seriesPosterUrl(seriesId),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)).background(AppColors.SurfaceVariant),
            )
            // The label follows isFavorite from the favourites flow, so it changes once the
            // repository emits, not at the click itself.
            SeriesButton(if (isFavorite) "\u2605  Remove from Favorites" else "\u2606  Add to Favorites", Modifier.focusRequester(firstAction), onToggleFavorite)
            SeriesButton("Back", onClick = onBack)
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(info.info.name, color = AppColors.TextPrimary, style = MaterialTheme.typography.headlineSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (info.info.genre.isNotBlank()) {
                Text(info.info.genre, color = AppColors.Accent, style = MaterialTheme.typography.labelLarge)
            }
            if (info.info.plot.isNotBlank()) {
                Text(info.info.plot, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(vertical = 4.dp)) {
                // A chip only reports its index; the selection changes when SeriesScreen stores it
                // and this content is recomposed.
                itemsIndexed(seasons) { index, key -> SeasonChip("Season $key", index == season) { onSeason(index) } }
            }
            if (episodes.isEmpty()) {
                Text("No episodes", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
                // This effect runs each time the block enters composition, so choosing an empty
                // season also sends focus to the favourite toggle.
                LaunchedEffect(info) { runCatching { firstAction.requestFocus() } }
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp), contentPadding = PaddingValues(bottom = 16.dp)) {
                // An episode is keyed by its id, or by its title when the id is blank.
                items(episodes, key = { it.id.ifBlank { it.title } }) { episode ->
                    EpisodeRow(episode, if (episode === episodes.first()) Modifier.focusRequester(firstEpisode) else Modifier) {
                        // The episode route takes a numeric id; an episode without one can't be played.
                        episode.id.toIntOrNull()?.let { onEpisode(it, episode.containerExtension) }
                    }
                    // Only the first element, checked by identity, starts the effect. Once it has
                    // run, focusFirst stays false until a new info arrives, so changing season or
                    // scrolling the first row back into view does not take focus again.
                    if (episode === episodes.first() && focusFirst) {
                        LaunchedEffect(Unit) {
                            runCatching { firstEpisode.requestFocus() }
                            focusFirst = false
                        }
                    }
                }
            }
        }
    }
}

/** A season of the series: filled when selected, outlined when focused. */
@Composable
fun SeasonChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // One interaction source feeds both the click handling and the focus ring.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Text(
        label,
        color = if (selected) AppColors.OnAccent else AppColors.TextPrimary,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier
            .background(if (selected) AppColors.Accent else AppColors.Surface, RoundedCornerShape(50))
            .border(2.dp, if (focused) AppColors.AccentBright else Color.Transparent, RoundedCornerShape(50))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
    )
}

/** An episode: its number and title, its running time, and the first line of its plot. */
@Composable
fun EpisodeRow(episode: Episode, modifier: Modifier, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(8.dp)
    // A primitive gives its text, so 3 shows as "3. Pilot"; a JSON object or array gives no
    // number, and only the title is shown.
    val number = (episode.episodeNum as? JsonPrimitive)?.content
    Column(
        modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (focused) AppColors.SurfaceFocused else AppColors.Surface)
            .border(2.dp, if (focused) AppColors.AccentBright else Color.Transparent, shape)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                if (number != null) "$number. ${episode.title}" else episode.title,
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            // Integer division rounds down: 2759 seconds show as "45 min". Zero or a negative
            // number shows no time.
            if (episode.info.durationSecs > 0) {
                Text("${episode.info.durationSecs / 60} min", color = AppColors.TextMuted, style = MaterialTheme.typography.labelMedium)
            }
        }
        // A blank plot leaves the row with only its title line.
        if (episode.info.plot.isNotBlank()) {
            Text(episode.info.plot, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
