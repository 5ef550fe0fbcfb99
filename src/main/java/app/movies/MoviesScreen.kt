/*
 * Builds the movies tab from a view model's state flow. MoviesScreen collects that state, the
 * paired playlist and the account status, then shows a loading line, an error with a retry button,
 * or MovieBrowser. MovieBrowser lays out chip rows through ChipRow and a poster grid of MovieCard
 * items, and passes chip picks back up. MoviesScreen then cancels the view model's job and
 * launches a category load in the view model's scope. The job field is the shared state: each load
 * started here first cancels the one it replaces. MovieButton is also used by the player overlay.
 */
package app.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.AccountStatusRepository
import app.api.AuthStore
import app.api.TvApi
import app.nav.SessionManager
import app.playback.compose.Screen
import app.theme.AppColors
import app.ui.NavChip
import app.ui.TopNavBar
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/**
 * The movies tab: the top bar, the platform (featured) and category chips, and the grid of the
 * selected category's movies. Picking a chip loads that category; a movie opens its detail.
 */
@Composable
fun MoviesScreen(api: TvApi, auth: AuthStore, accountStatus: AccountStatusRepository, onMovieClick: (Int, String) -> Unit, onTab: (Screen) -> Unit, session: SessionManager) {
    // viewModel() returns the instance already held by the current owner, and uses the factory
    // only when none exists yet, so the state and job survive recomposition.
    val viewModel: MoviesViewModel = viewModel(
        factory = ViewModelFactory(api, 0),
    )
    // Each emission recomposes the screen, and the when below branches on that snapshot.
    val uiState by viewModel.state.collectAsState()
    // Null until the auth store emits, so the top bar first gets a null title.
    val playlist by auth.pairedPlaylist.collectAsState(initial = null)
    // remember keyed on the repository calls statusFlow() once per repository, rather than handing
    // collectAsState a new flow on every recomposition.
    val status by remember(accountStatus) { accountStatus.statusFlow() }.collectAsState(initial = null)
    // Tied to this composable, so a sign-out launched here is cancelled if the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        // signOut suspends, so the top bar's callback launches it instead of calling it directly.
        TopNavBar(Screen.Movies, playlist?.title, onTab, { scope.launch { session.signOut() } }, status)
        // Binding the state to a val allows a smart cast; InitialState and any other state fall to
        // the else branch.
        when (val state = uiState) {
            is ReadyState -> MovieBrowser(state, onMovieClick) { category ->
                // The running load (first load or another category) gives way to the picked one.
                viewModel.job?.cancel()
                // The loader gets the ReadyState captured in this composition. Running in
                // viewModelScope lets the load outlive this composable and end with the view
                // model.
                viewModel.job = viewModel.viewModelScope.launch { CategoryMoviesLoader(viewModel, state, category).load() }
            }
            is ErrorState -> Column(Modifier.padding(horizontal = 48.dp, vertical = 40.dp)) {
                // Remembered inside the error branch, so it is recreated each time the error view
                // is shown again.
                val retry = remember { FocusRequester() }
                Text(state.message, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(16.dp))
                // Retry starts the first load again, as the view model's constructor does.
                MovieButton("Retry", Modifier.focusRequester(retry)) {
                    viewModel.job?.cancel()
                    viewModel.job = viewModel.viewModelScope.launch { MoviesLoader(viewModel).load() }
                }
                // Runs once while this branch stays composed; runCatching absorbs the throw from
                // requestFocus when the button is not attached yet, which leaves it unfocused.
                LaunchedEffect(Unit) { runCatching { retry.requestFocus() } }
            }
            else -> Text(
                "Loading movies\u2026",
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(horizontal = 48.dp, vertical = 40.dp),
            )
        }
    }
}

@Composable
internal fun MovieBrowser(state: ReadyState, onMovieClick: (Int, String) -> Unit, onCategory: (String) -> Unit) {
    // The casts are unchecked: a list holding other types fails only when an element is read.
    @Suppress("UNCHECKED_CAST") val featured = state.featured as List<MovieCategory>
    @Suppress("UNCHECKED_CAST") val categories = state.categories as List<MovieCategory>
    @Suppress("UNCHECKED_CAST") val movies = state.movies as List<Movie>
    val firstCard = remember { FocusRequester() }
    // Remembered, so once the first card has asked for focus this stays false for as long as
    // MovieBrowser stays composed, even after the movie list changes.
    var focusPending by remember { mutableStateOf(true) }
    Column(Modifier.fillMaxSize().padding(horizontal = 48.dp)) {
        // The header and featured row appear only when there are featured buckets; the category
        // row below is always drawn, even when empty.
        if (featured.isNotEmpty()) {
            // The header over the featured buckets.
            Text("PLATFORMS", color = AppColors.TextLabel, fontWeight = FontWeight.SemiBold, letterSpacing = 1.6.sp, style = MaterialTheme.typography.labelSmall)
            Spacer(Modifier.height(12.dp))
            // Both rows get the same selected name, so a name present in both lists is highlighted
            // in both.
            ChipRow(featured, state.selectedCategory, onCategory)
            Spacer(Modifier.height(8.dp))
        }
        ChipRow(categories, state.selectedCategory, onCategory)
        Spacer(Modifier.height(12.dp))
        // The text appears only while a fetch runs and the grid is empty; with movies already
        // listed, the grid stays and no text is shown.
        if (state.isFetchingMore && movies.isEmpty()) {
            Text("Loading ${state.selectedCategory}\u2026", color = AppColors.TextSecondary, style = MaterialTheme.typography.titleMedium)
        }
        // Adaptive fits as many columns of at least 120dp as the width allows: 600dp of width with
        // 16dp spacing gives (600 + 16) / (120 + 16) = 4.5, so 4 columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(120.dp),
            contentPadding = PaddingValues(bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Keys by id so each card's state, including the focus requester on index 0, follows
            // its movie. Two movies with the same id in one list make the grid throw.
            itemsIndexed(movies, key = { _, movie -> movie.id }) { index, movie ->
                MovieCard(movie, if (index == 0) Modifier.focusRequester(firstCard) else Modifier) { onMovieClick(movie.id, movie.extension) }
                // The first card takes focus once, when the grid first shows it; a picked chip
                // keeps the focus while its category loads.
                if (index == 0 && focusPending) LaunchedEffect(Unit) { runCatching { firstCard.requestFocus() }; focusPending = false }
            }
        }
    }
}

/** A row of bucket chips; moving into the row lands on the one last focused, or on the selected chip when the row holds it. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ChipRow(chips: List<MovieCategory>, selected: String, onSelect: (String) -> Unit) {
    // Attached only to the selected chip's Box, so it is unattached when no chip in this row
    // carries the selected name.
    val selectedChip = remember { FocusRequester() }
    // The lambda is the fallback when no earlier focused chip can be restored. The membership
    // check returns selectedChip only when it is attached, and Default otherwise.
    LazyRow(Modifier.fillMaxWidth().focusRestorer { if (chips.any { it.name == selected }) selectedChip else FocusRequester.Default }, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(chips) { chip ->
            Box(if (chip.name == selected) Modifier.focusRequester(selectedChip) else Modifier) {
                // Label example: name "Drama" and count 42 give "Drama · 42".
                NavChip("${chip.name} \u00b7 ${chip.count}", chip.name == selected) { onSelect(chip.name) }
            }
        }
    }
}

/** A poster card: the poster from /api/vod/poster/{id}, the name and the rating; outlined when focused. */
@Composable
internal fun MovieCard(movie: Movie, modifier: Modifier, onClick: () -> Unit) {
    // The same interaction source goes to clickable, so the clickable's focus events drive the
    // background and border colours; with indication null, that colour change is the only focus
    // feedback.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier
            .clip(shape)
            .background(if (focused) AppColors.SurfaceFocused else AppColors.Surface)
            .border(2.dp, if (focused) AppColors.AccentBright else AppColors.Surface, shape)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
    ) {
        // The poster URL depends only on the movie id. The 2:3 box is cropped to fit, and its
        // background shows wherever the image has not been drawn.
        AsyncImage(
            model = TvApi.vodPosterUrl(movie.id),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).background(AppColors.SurfaceVariant),
        )
        Text(movie.name, color = AppColors.TextPrimary, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 6.dp))
        // Formatted with the default locale to one decimal, so rating 8 shows "★ 8.0" and 6.84
        // shows "★ 6.8"; some locales use a comma.
        Text("\u2605 ${"%.1f".format(movie.rating)}", color = AppColors.TextMuted, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 6.dp))
    }
}

/** A focusable action button of the movie screens, filled when focused. */
@Composable
fun MovieButton(label: String, modifier: Modifier, onClick: () -> Unit) {
    // Focus comes from the clickable's interaction source, as in MovieCard.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // RoundedCornerShape(50) is 50 percent per corner, a pill. The padding comes after clickable,
    // so the padded area is still clickable and inside the background.
    Box(
        modifier
            .clip(RoundedCornerShape(50))
            .background(if (focused) AppColors.Accent else AppColors.Surface)
            .border(1.dp, AppColors.Outline, RoundedCornerShape(50))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = 22.dp, vertical = 10.dp),
    ) {
        Text(label, color = if (focused) AppColors.OnAccent else AppColors.TextPrimary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
    }
}
