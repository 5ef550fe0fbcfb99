/*
 * Shows the stored favourites, read from a flow on the application object, as two rows of poster
 * cards: movies, then series. Each render splits the list by type string, and picks one card to
 * receive the screen's only focus requester: the first movie, or the first series when there are
 * no movies. That card switches the input mode to keyboard and requests focus when it is composed.
 * A movie click passes its id and ext, and a series click passes only its id.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.api.AccountStatusRepository
import app.api.AuthStore
import app.api.ContentType
import app.api.TvApi
import app.nav.SessionManager
import app.playback.compose.Screen
import app.search.DelayedFocusRequest
import app.theme.AppColors
import coil.compose.AsyncImage
import com.lanvetec.tv.LanvetecApp
import com.lanvetec.tv.data.FavoriteItem
import kotlinx.coroutines.launch
import tvui.TvStyles

/**
 * The favourites tab: the stored favourite movies and series, each a row of poster cards that open
 * the detail screen. With none stored, only the top bar shows.
 */
@Composable
fun FavoritesScreen(api: TvApi, auth: AuthStore, accountStatus: AccountStatusRepository, onMovieClick: (Int, String) -> Unit, onSeriesClick: (Int) -> Unit, onTab: (Screen) -> Unit, session: SessionManager) {
    val context = LocalContext.current
    // The application context must be the app's own application class, or this cast throws.
    // remember does the cast only once.
    val app = remember { context.applicationContext as LanvetecApp }
    // The list starts empty, so until the favourites flow emits, the screen shows only the top
    // bar.
    val items by app.favorites.items.collectAsState(initial = emptyList())
    val playlist by auth.pairedPlaylist.collectAsState(initial = null)
    val status by remember(accountStatus) { accountStatus.statusFlow() }.collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    // Matching is on the stored type string, so a favourite whose type is neither the movie nor
    // the series value appears in neither row.
    val movies = items.filter { it.type == ContentType.Movie.apiValue }
    val series = items.filter { it.type == ContentType.Series.apiValue }
    val dimens = TvStyles.LocalDimens.current
    // Focus starts on the first card.
    val focusRequester = remember { FocusRequester() }
    // Null when both lists are empty. Then focus returns a plain Modifier for every card, and no
    // card requests focus.
    val first = movies.firstOrNull() ?: series.firstOrNull()
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        TopNavBar(Screen.Favorites, playlist?.title, onTab, { scope.launch { session.signOut() } }, status)
        // Each row is a single LazyColumn item that holds a LazyRow, so the rows scroll up and
        // down while the cards scroll sideways.
        LazyColumn(contentPadding = PaddingValues(horizontal = dimens.screenPadding, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (movies.isNotEmpty()) {
                // The header and the row are separate items with fixed string keys, so each
                // section keeps its place when the other one appears or disappears.
                item(key = "hdr-movies") { FavoritesHeader("Movies") }
                item(key = "movies") {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Movies open with their id and stored ext.
                        items(movies, key = { "mv-${it.id}" }) { favoriteCard(it, TvApi.vodPosterUrl(it.id), first.focus(it, focusRequester)) { onMovieClick(it.id, it.ext) } }
                    }
                }
            }
            if (series.isNotEmpty()) {
                item(key = "hdr-series") { FavoritesHeader("Series") }
                item(key = "series") {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Series open with the id alone, and their posters come from the series
                        // poster URL rather than the VOD one.
                        items(series, key = { "sr-${it.id}" }) { favoriteCard(it, TvApi.seriesPosterUrl(it.id), first.focus(it, focusRequester)) { onSeriesClick(it.id) } }
                    }
                }
            }
        }
    }
}

/** The first card takes the screen's focus requester and asks for focus once it is shown. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun FavoriteItem?.focus(item: FavoriteItem, requester: FocusRequester): Modifier {
    // The comparison uses FavoriteItem equality, and the early return means only the matching card
    // runs the effect below.
    if (this != item) return Modifier
    val inputMode = LocalInputModeManager.current
    // Keyed on the screen-wide requester, so the effect runs once while the card stays composed.
    // If the card scrolls out and back in, it runs again.
    LaunchedEffect(requester) {
        // Driven by a remote: key input mode, in which the cards can take focus.
        inputMode.requestInputMode(InputMode.Keyboard)
        DelayedFocusRequest(requester).run()
    }
    // Attaches the requester to the chosen card only, and the card applies it before its own size
    // and click modifiers.
    return Modifier.focusRequester(requester)
}

/**
 * A section title over one row of favourite cards.
 */
@Composable
fun FavoritesHeader(title: String) {
    Text(title, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
}

/** A favourite's poster with its name under it; outlined when focused. */
@Composable
fun favoriteCard(item: FavoriteItem, posterUrl: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // When unfocused, the border is drawn in the surface colour, so it blends into the fill and
    // the card keeps the same size when focus adds the bright border.
    Column(
        modifier
            .width(120.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (focused) AppColors.SurfaceFocused else AppColors.Surface)
            .border(2.dp, if (focused) AppColors.AccentBright else AppColors.Surface, RoundedCornerShape(8.dp))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(6.dp),
    ) {
        // 120dp minus 6dp of padding on each side leaves 108dp, so the fixed poster width fills
        // the card exactly.
        AsyncImage(posterUrl, null, Modifier.size(width = 108.dp, height = 160.dp).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop)
        Spacer(Modifier.height(6.dp))
        // Names are cut to two lines, so a long title doesn't stretch the row.
        Text(item.name, color = AppColors.TextPrimary, style = MaterialTheme.typography.labelLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
