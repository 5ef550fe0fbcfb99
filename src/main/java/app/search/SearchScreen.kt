/*
 * Runs the search tab from the state of a SearchViewModel: the query, the loaded channels and
 * series, and the movie results, plus the paired playlist title and account status for the top
 * bar. Typing goes through the view model's onQueryChange, which updates the query flow and starts
 * the backend movie search. Channels and series are filtered on the device whenever the loaded
 * state or the query changes. SearchResults then lays out the three sections, and each ResultRow
 * marks the typed text in its name with highlight. On entry the screen switches to key input and
 * focuses the text field after a short wait.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.AccountStatusRepository
import app.api.AuthStore
import app.api.TvApi
import app.nav.SessionManager
import app.playback.compose.Screen
import app.theme.AppColors
import app.ui.TopNavBar
import coil.compose.AsyncImage
import com.lanvetec.tv.data.models.Series
import com.lanvetec.tv.data.models.TvChannel
import com.lanvetec.tv.data.models.TvMovieCard
import kotlinx.coroutines.launch
import tvui.TvStyles

/**
 * Used as the heading of any search error, and compared with the error's own message so the same
 * text is not shown twice.
 */
private const val UNAVAILABLE = "Search is unavailable right now."

/**
 * The search tab: a text field, then the channels, movies and series whose names hold the typed
 * text, each section under its header with its count. An empty query shows no results.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchScreen(api: TvApi, auth: AuthStore, accountStatus: AccountStatusRepository, onChannelClick: (Int) -> Unit, onMovieClick: (Int, String) -> Unit, onSeriesClick: (Int) -> Unit, onTab: (Screen) -> Unit, session: SessionManager) {
    // The factory lambda runs only when the current ViewModelStoreOwner has no SearchViewModel
    // yet, so the loaded lists and the query survive recomposition.
    val viewModel: SearchViewModel = viewModel { SearchViewModel(api) }
    val state by viewModel.uiState.collectAsState()
    val query by viewModel.query.collectAsState()
    val movies by viewModel.movieResults.collectAsState()
    // Until the first emission the title is null, so TopNavBar is drawn without a playlist title.
    val playlist by auth.pairedPlaylist.collectAsState(initial = null)
    // Remembering the flow keeps the same flow across recompositions; a new flow on each pass
    // would restart its collection.
    val status by remember(accountStatus) { accountStatus.statusFlow() }.collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val inputMode = LocalInputModeManager.current
    // Keyed on Unit, so this runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        // Driven by a remote: key input mode, in which the result rows can take focus.
        inputMode.requestInputMode(InputMode.Keyboard)
        // The wait suspends this effect, so leaving the screen before it ends cancels the focus
        // request.
        DelayedFocusRequest(focusRequester).run()
    }
    // Both lists are filtered again only when the state or the query changes; movies need no
    // filtering here because the view model already holds the backend's answer for the query.
    val channels = remember(state, query) { viewModel.channelsFor(state, query) }
    val series = remember(state, query) { viewModel.seriesFor(state, query) }
    val dimens = TvStyles.LocalDimens.current
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        // Sign-out runs in this composition's scope, which is cancelled when the screen leaves
        // composition.
        TopNavBar(Screen.Search, playlist?.title, onTab, { scope.launch { session.signOut() } }, status)
        Column(Modifier.padding(horizontal = dimens.screenPadding)) {
            // The field shows the query flow's value, so what is typed appears only after
            // onQueryChange has written it.
            OutlinedTextField(
                value = query,
                onValueChange = viewModel::onQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    // The remote's up and down keys leave the field for the top bar and the results.
                    .onPreviewKeyEvent {
                        // Any other key returns false, so the field still gets typing and the left
                        // and right cursor moves.
                        val direction = when (it.key) {
                            Key.DirectionDown -> FocusDirection.Down
                            Key.DirectionUp -> FocusDirection.Up
                            else -> return@onPreviewKeyEvent false
                        }
                        // Both the KeyDown and the KeyUp of an arrow are consumed, but only the
                        // KeyDown moves focus, so one press moves focus exactly once.
                        if (it.type == KeyEventType.KeyDown) focusManager.moveFocus(direction)
                        true
                    },
                singleLine = true,
                leadingIcon = { Icon(Icons.Filled.Search, null, tint = AppColors.TextSecondary) },
                placeholder = { Text("Search channels, movies and series", color = AppColors.TextMuted) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.TextPrimary,
                    unfocusedTextColor = AppColors.TextPrimary,
                    focusedBorderColor = AppColors.AccentBright,
                    unfocusedBorderColor = AppColors.Outline,
                    cursorColor = AppColors.Accent,
                ),
            )
            // The delegated `state` can't be smart-cast, so it is copied into a local before the
            // type check.
            val current = state
            if (current is SearchErrorState) {
                // The task's message is the failure's own (a connection error, say) or this text.
                Text(UNAVAILABLE, color = AppColors.Error, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 24.dp))
                // A message equal to the heading would print the same line twice, so only a
                // different message gets the second, muted line.
                if (current.message != UNAVAILABLE) {
                    Text(current.message, color = AppColors.TextMuted, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 4.dp))
                }
            }
            // The trimmed query is passed so the highlight looks for the same text the filters
            // used; for "  news " the rows mark "news".
            if (query.isNotBlank()) {
                SearchResults(channels, movies, series, query.trim(), onChannelClick, onMovieClick, onSeriesClick)
            }
        }
    }
}

/** The sections in the order channels, movies, series; an empty section is left out. */
@Composable
fun SearchResults(channels: List<TvChannel>, movies: List<TvMovieCard>, series: List<Series>, query: String, onChannelClick: (Int) -> Unit, onMovieClick: (Int, String) -> Unit, onSeriesClick: (Int) -> Unit) {
    // Lazy list keys must be unique within the list, so each kind of row gets its own key prefix:
    // channel 12 and movie 12 become "ch-12" and "mv-12".
    LazyColumn(contentPadding = PaddingValues(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (channels.isNotEmpty()) {
            item(key = "hdr-channels") { SectionHeader("Channels", channels.size) }
            // Channels are given no poster, so their rows have no image and no spacer.
            items(channels, key = { "ch-${it.id}" }) { ResultRow(it.name, it.bucket, query, null) { onChannelClick(it.id) } }
        }
        if (movies.isNotEmpty()) {
            item(key = "hdr-movies") { SectionHeader("Movies", movies.size) }
            // A movie's click passes its id together with its ext, both needed to open it.
            items(movies, key = { "mv-${it.id}" }) { ResultRow(it.name, it.cat, query, TvApi.vodPosterUrl(it.id)) { onMovieClick(it.id, it.ext) } }
        }
        if (series.isNotEmpty()) {
            item(key = "hdr-series") { SectionHeader("Series", series.size) }
            items(series, key = { "sr-${it.seriesId}" }) { ResultRow(it.name, it.genre, query, TvApi.seriesPosterUrl(it.seriesId)) { onSeriesClick(it.seriesId) } }
        }
    }
}

/** A section's title with the number of its results. */
@Composable
fun SectionHeader(title: String, count: Int) {
    // The count shows the length of the filtered list, for example "Movies 7".
    Row(Modifier.padding(top = 12.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Spacer(Modifier.size(10.dp))
        Text("$count", color = AppColors.TextMuted, style = MaterialTheme.typography.labelLarge)
    }
}

/** One result: its poster when it has one, its name with the query picked out, and a detail line. */
@Composable
fun ResultRow(name: String, detail: String, query: String, posterUrl: String?, onClick: () -> Unit) {
    // One interaction source feeds both clickable and the focus state, so focus on a row drives
    // its background and border. With indication set to null there is no ripple, and this styling
    // is the only feedback.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(if (focused) AppColors.SurfaceFocused else AppColors.Surface)
            .border(2.dp, if (focused) AppColors.AccentBright else AppColors.Surface, RoundedCornerShape(8.dp))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (posterUrl != null) {
            // 26 by 39 dp keeps a 2:3 poster shape.
            AsyncImage(posterUrl, null, Modifier.size(width = 26.dp, height = 39.dp).clip(RoundedCornerShape(4.dp)))
            Spacer(Modifier.size(12.dp))
        }
        Column {
            Text(highlight(name, query), color = AppColors.TextPrimary, style = MaterialTheme.typography.bodyLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A blank detail drops both the spacer and the line, so such a row is shorter.
            if (detail.isNotBlank()) {
                Spacer(Modifier.height(2.dp))
                Text(detail, color = AppColors.TextMuted, style = MaterialTheme.typography.labelMedium, maxLines = 1)
            }
        }
    }
}

/** The name with each place where it holds the query, ignoring case, in the accent colour. */
fun highlight(name: String, query: String): AnnotatedString = buildAnnotatedString {
    // The whole name is appended first; the highlights are then laid over ranges of it, so the
    // text itself is never split.
    append(name)
    if (query.isEmpty()) return@buildAnnotatedString
    // Matches are found without overlap: for name "Cinema Cine" and query "cine", the first match
    // is at 0 and gets range 0 to 4, the next search from 4 finds 7 and styles 7 to 11, and then
    // indexOf returns -1.
    var at = name.indexOf(query, ignoreCase = true)
    while (at >= 0) {
        addStyle(SpanStyle(color = AppColors.AccentBright, fontWeight = FontWeight.Bold), at, at + query.length)
        at = name.indexOf(query, at + query.length, ignoreCase = true)
    }
}
