/*
 * Builds the shows tab from the ShowListViewModel's state flow: a loading line, an error with a
 * retry button, or the category list beside a poster grid. ShowsScreen gathers the view model,
 * paired playlist and account status, then picks a branch from the UiState type. CategoryGrid
 * holds the selected category name and shows the cards listed under that name, and CategoryItem,
 * ShowCardItem and SeriesButton draw their own focus from their own interaction sources. On retry
 * and on each new ready state, focus is moved to a fixed control, so the screen can be used with a
 * remote alone.
 */
package app.series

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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.AccountStatusRepository
import app.api.AuthStore
import app.api.TvApi
import app.movies.ViewModelFactory
import app.nav.SessionManager
import app.playback.compose.Screen
import app.theme.AppColors
import app.ui.TopNavBar
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import tvui.TvStyles

/**
 * The shows tab: the top bar, then the show categories (largest first) beside the show cards of the
 * selected one. Opening a card calls [onSeriesClick] with its series id.
 */
@Composable
fun ShowsScreen(api: TvApi, auth: AuthStore, accountStatus: AccountStatusRepository, onSeriesClick: (Int) -> Unit, onTab: (Screen) -> Unit, session: SessionManager) {
    // viewModel() keeps one instance per back-stack entry, so the shows load once per visit of the
    // tab and again only on retry.
    val viewModel: ShowListViewModel = viewModel(
        factory = ViewModelFactory(api, 2),
    )
    // A StateFlow has a current value, so the first frame already shows the loading, error or
    // ready branch without waiting for an emission.
    val uiState by viewModel.uiState.collectAsState()
    // Starts at null, so the top bar shows no playlist name until the store emits one.
    val playlist by auth.pairedPlaylist.collectAsState(null)
    // remember keeps the same flow object across recompositions, so collection restarts only when
    // accountStatus changes. A new flow built on each frame would restart collection every time.
    val status by remember(accountStatus) { accountStatus.statusFlow() }.collectAsState(null)
    // This scope is cancelled when the screen leaves the composition, and a sign-out started in it
    // is cancelled with it.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        TopNavBar(Screen.Shows, playlist?.title, onTab, onSignOut = { scope.launch { session.signOut() } }, status)
        val dimens = TvStyles.LocalDimens.current
        // All three branches share this modifier, so the loading text, the error and the grid sit
        // at the same inset from the top bar.
        val content = Modifier.fillMaxSize().padding(start = dimens.screenPadding, end = dimens.screenPadding, top = 8.dp)
        // Reading the delegated property into a local value lets the when branches smart-cast it
        // to ReadyState or ErrorState.
        when (val state = uiState) {
            is ReadyState -> CategoryGrid(state, onSeriesClick, content)
            is ErrorState -> Column(content, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // Long messages are cut to four lines with an ellipsis, which keeps the retry
                // button on screen.
                Text(state.message, color = AppColors.Error, style = MaterialTheme.typography.titleMedium, maxLines = 4, overflow = TextOverflow.Ellipsis)
                val retry = remember { FocusRequester() }
                // load starts another loader. The loader publishes the loading state first, so the
                // error branch and this button leave the screen until the loader publishes its
                // next state.
                SeriesButton("Try again", Modifier.focusRequester(retry), viewModel::load)
                // Keyed on the error state, so each new error moves focus to the button again.
                // runCatching stops a focus request that fails, such as one made before the button
                // is attached, from crashing the screen.
                LaunchedEffect(state) { runCatching { retry.requestFocus() } }
            }
            else -> Text("Loading shows\u2026", color = AppColors.TextSecondary, style = MaterialTheme.typography.titleLarge, modifier = content)
        }
    }
}

/**
 * The categories with their counts, in the order the loader sorted them, and the cards of the
 * selected category. The first category takes the focus when the shows arrive.
 */
@Composable
fun CategoryGrid(state: ReadyState, onSeriesClick: (Int) -> Unit, modifier: Modifier) {
    // The cast is unchecked: the element types are not verified here, so a wrong element shows up
    // only where an element is read.
    @Suppress("UNCHECKED_CAST")
    val categories = state.categories as List<ShowCategory>
    @Suppress("UNCHECKED_CAST")
    val shows = state.showsByCategory as Map<String, List<ShowCard>>
    // Keyed on state, so each new ReadyState resets the selection to its selectedCategory. Between
    // states, the user's choice survives recomposition.
    var selected by remember(state) { mutableStateOf(state.selectedCategory) }
    // Not keyed on state, so the same requester stays attached to whichever category is first.
    val firstCategory = remember { FocusRequester() }
    // The first category takes the focus once per loaded state, not again when it scrolls back in.
    var focusFirst by remember(state) { mutableStateOf(true) }
    // With no categories the function returns early, so neither list is composed and nothing
    // requests focus.
    if (categories.isEmpty()) {
        Text("No shows", color = AppColors.TextSecondary, style = MaterialTheme.typography.titleLarge, modifier = modifier)
        return
    }
    // The fixed-width category column sits on the left, and the grid takes the rest of the row.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        LazyColumn(Modifier.width(220.dp).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Category names are the item keys, so they must be unique, because a lazy list throws
            // on duplicate keys. The selection is also matched by name.
            itemsIndexed(categories, key = { _, category -> category.name }) { index, category ->
                CategoryItem(
                    category,
                    category.name == selected,
                    if (index == 0) Modifier.focusRequester(firstCategory) else Modifier,
                ) { selected = category.name }
                // LaunchedEffect(Unit) runs when the first item enters the composition. Clearing
                // focusFirst stops it from running again when that item scrolls out and back in.
                if (index == 0 && focusFirst) {
                    LaunchedEffect(Unit) {
                        // A failed request, such as one made before the item is attached, is
                        // swallowed, and focusFirst is still cleared.
                        runCatching { firstCategory.requestFocus() }
                        focusFirst = false
                    }
                }
            }
        }
        // Adaptive cells fit as many columns of at least 128dp as the width allows. For example, a
        // 600dp grid with 16dp spacing gives (600 + 16) / (128 + 16) = 4.27, so 4 columns, each
        // widened to share the space.
        LazyVerticalGrid(
            GridCells.Adaptive(128.dp),
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A selected name with no entry in the map gives an empty grid rather than an error.
            // Card ids are the keys, so they must be unique within one category.
            items(shows[selected].orEmpty(), key = { it.id }) { card -> ShowCardItem(card) { onSeriesClick(card.id) } }
        }
    }
}

/** One category: its name and how many shows it holds; filled when selected, outlined when focused. */
@Composable
fun CategoryItem(category: ShowCategory, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // The source is remembered so its focus interactions persist across recompositions, and it is
    // passed to clickable below so focus from the remote is recorded on it.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(8.dp)
    // clip comes before background, so the fill follows the rounded shape. padding comes after
    // clickable, so the padded area also takes clicks. indication is null, so the focus border
    // stands in for a ripple.
    Row(
        modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (selected) AppColors.Accent else AppColors.Surface)
            .border(2.dp, if (focused) AppColors.AccentBright else Color.Transparent, shape)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selected items use the on-accent colour, so text stays readable on the accent fill.
        val color = if (selected) AppColors.OnAccent else AppColors.TextPrimary
        // weight(1f) gives the name the width the count doesn't need, so a long name is ellipsised
        // and the count always shows at its full width.
        Text(category.name, color = color, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
        Text("${category.count}", color = color, style = MaterialTheme.typography.labelMedium)
    }
}

/** A show: its poster from the series poster URL, its cleaned title and its rating out of five. */
@Composable
fun ShowCardItem(card: ShowCard, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(10.dp)
    // Focus changes both the fill and the border, because the card has no separate selected state.
    Column(
        Modifier
            .clip(shape)
            .background(if (focused) AppColors.SurfaceFocused else AppColors.Surface)
            .border(2.dp, if (focused) AppColors.AccentBright else Color.Transparent, shape)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(6.dp),
    ) {
        // The poster URL comes from the series id alone. The 2:3 box with Crop fills every card to
        // the same height, and the background shows while the image loads or if it fails.
        AsyncImage(
            model = TvApi.seriesPosterUrl(card.id),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(6.dp)).background(AppColors.SurfaceVariant),
        )
        Spacer(Modifier.height(6.dp))
        // Titles are cut to two lines, so cards in a grid row stay close in height.
        Text(card.name, color = AppColors.TextPrimary, style = MaterialTheme.typography.labelLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // A rating of zero or less is hidden rather than shown as a zero star.
        if (card.rating > 0f) {
            // The Float is printed as is, so a rating of 4.5 reads "★ 4.5".
            Text("\u2605 ${card.rating}", color = AppColors.TextMuted, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** A text button of the series screens: accent-filled when focused. */
@Composable
fun SeriesButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // RoundedCornerShape(50) is a 50 percent corner, so the button is a pill at any label width.
    // There is no border, so focus shows only through the accent fill and text colour.
    Text(
        label,
        color = if (focused) AppColors.OnAccent else AppColors.TextPrimary,
        style = MaterialTheme.typography.labelLarge,
        modifier = modifier
            .background(if (focused) AppColors.Accent else AppColors.Surface, RoundedCornerShape(50))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 8.dp),
    )
}
