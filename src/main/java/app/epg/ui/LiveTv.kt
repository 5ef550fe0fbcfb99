/*
 * Builds the live TV screen: a channel guide drawn over a playing live stream, with chips for
 * groups, categories, scopes, languages and featured channels. LiveTvScreen collects state from
 * LiveTvViewModel, the auth store, account status and the application's favorites, region and
 * country flows. It then either overlays the guide (ChannelBrowser) or, once the guide is hidden
 * while a channel plays, shows a badge and a Show Guide button. ChannelBrowser narrows the loaded
 * state's group and category lookups with the favorites, country, scope and language filters and
 * feeds the results to every row below the nav bar. The chip composables all follow one pattern: a
 * remembered interaction source whose focus state picks colors, border and scale. The helper
 * functions at the end map country codes to names and region keys, strip group prefixes from
 * labels and test category labels against the countryNames word list.
 */
package app.epg.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvetec.tv.LanvetecApp
import app.api.AccountStatusRepository
import app.api.AuthStore
import app.nav.SessionManager
import app.api.ContentType
import app.api.TvApi
import com.lanvetec.tv.ui.components.ChannelOptionsDialog
import com.lanvetec.tv.ui.components.ErrorScreen
import com.lanvetec.tv.ui.components.GroupTabs
import app.playback.compose.Screen as NavTab
import com.lanvetec.tv.ui.components.RegionPickerDialog
import app.ui.TopNavBar
import com.lanvetec.tv.ui.components.UnpairPlaylistDialog
import app.player.PlayerScreen
import tvui.TvStyles.LocalDimens
import app.theme.AppColors as TvColors
import app.picker.ContentTypeGroup as SpecialCollection
import app.picker.CountryPickerDialog as CountryBrowser
import app.picker.RegionGroup as SpecialRegion
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Countries for which the "En Español" / "Local" scope chips are offered. */
val scopedCountryCodes = setOf("US", "CA", "AU", "NZ")

/**
 * Ordered pairs of language code and label. This order fixes the chip order in LanguageRow and the
 * order of the counts ChannelBrowser builds for India, and only codes listed here can ever get a
 * language chip.
 */
val indianLanguages = listOf(
    "hi" to "Hindi", "bn" to "Bengali", "ur" to "Urdu", "ta" to "Tamil",
    "ml" to "Malayalam", "te" to "Telugu", "pa" to "Punjabi", "gu" to "Gujarati",
    "kn" to "Kannada", "mr" to "Marathi", "bh" to "Bhojpuri", "or" to "Oriya",
    "as" to "Assamese", "ne" to "Nepali",
)

/**
 * Word list used only by matchesCountryName. A category whose label is one of these words, or an
 * "A & B" label that contains one as a whole word, is dropped from the category row in
 * ChannelBrowser.
 */
val countryNames = setOf(
    // English-primary countries
    "USA", "United States", "Canada", "Australia", "New Zealand",
    "UK", "United Kingdom", "Ireland",
    "France", "Germany", "Italy", "Spain", "Portugal", "Netherlands",
    "Belgium", "Denmark", "Sweden", "Norway", "Finland", "Iceland",
    "Poland", "Czechia", "Slovakia", "Hungary", "Romania", "Bulgaria", "Greece",
    "Turkey", "Russia", "Ukraine", "Serbia", "Croatia", "Slovenia",
    "Bosnia", "Macedonia", "Montenegro", "Albania", "Austria", "Switzerland",
    "Israel", "Malta", "Cyprus",
    // Latin America
    "Mexico", "Brazil", "Argentina", "Colombia", "Chile", "Peru", "Venezuela",
    "Uruguay", "Paraguay", "Bolivia", "Ecuador", "Cuba", "Puerto Rico",
    "Haiti", "Dominican",
    "India", "Pakistan", "Bangladesh",
    "China", "Japan", "Korea", "Vietnam", "Thailand", "Philippines",
    "Malaysia", "Indonesia",
    "South Africa", "Nigeria", "Kenya", "Ghana", "Egypt", "Morocco",
    "Iran", "Iraq", "Saudi Arabia", "UAE", "Qatar", "Kuwait",
    // Demonyms
    "American", "British", "French", "German", "Italian", "Spanish", "Portuguese",
    "Dutch", "Belgian", "Danish", "Swedish", "Norwegian", "Finnish",
    "Polish", "Czech", "Turkish", "Russian", "Ukrainian", "Serbian",
    "Croatian", "Slovenian", "Bosnian", "Albanian", "Austrian", "Swiss",
    "Israeli", "Mexican", "Brazilian", "Argentine", "Colombian", "Chilean",
    "Peruvian", "Venezuelan", "Indian", "Pakistani", "Bangladeshi",
    "Chinese", "Japanese", "Korean", "Vietnamese", "Thai", "Filipino",
    "Malaysian", "Indonesian", "African", "Nigerian", "Kenyan", "Ghanaian",
    "Egyptian", "Moroccan", "Iranian", "Iraqi", "Saudi", "Emirati",
    "Persian", "Kurdish",
    // Regions
    "Europe", "European", "Africa", "Asia", "Asian",
    "Latin America", "LATAM", "Latino",
    "Middle East", "MENA", "Arabic",
    "Nordic", "Scandinavian",
    "Balkans", "Balkan", "Eastern Europe", "Ex-Yugoslav", "Ex-YU", "EXYU",
    "Caribbean", "Americas", "Anglo", "Iberian", "Baltic",
    // Languages
    "English", "Español", "Espanol", "Cantonese", "Mandarin",
    "Hindi", "Tamil", "Telugu", "Bengali", "Malayalam", "Punjabi",
    "Urdu", "Kannada", "Marathi", "Gujarati", "Bhojpuri",
    "Amharic", "Swahili",
)

/**
 * Pill-shaped button whose look comes from two flags, primary and focus. For example, a primary
 * button with focus is filled with the accent and draws its text in the background color, while an
 * unfocused primary button shows accent text over the accent at 16% alpha.
 */
@Composable
fun ErrorActionButton(label: String, primary: Boolean, focusRequester: FocusRequester?, onClick: () -> Unit) {
    // The same interaction source is handed to clickable, so collectIsFocusedAsState tracks D-pad
    // focus on this box. Remembering it keeps one source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val background = if (primary && focused) TvColors.Accent
    else if (primary) TvColors.Accent.copy(alpha = 0.16f)
    else if (focused) TvColors.SurfaceFocused else TvColors.SurfaceVariant
    val textColor = if (primary && focused) TvColors.Background else if (primary) TvColors.Accent else TvColors.TextPrimary
    val borderColor = if (primary) TvColors.Accent else TvColors.Outline
    // A 999.dp corner radius is larger than half the height of any of these buttons, so the
    // corners round fully into a pill.
    val shape = RoundedCornerShape(999.dp)
    // The requester is attached only when one is given, and it sits before clickable in the chain
    // so that requestFocus targets the clickable's focus node.
    var focusModifier: Modifier = Modifier
    if (focusRequester != null) {
        focusModifier = Modifier.focusRequester(focusRequester)
    }
    // Clip comes before background so the fill stays inside the pill. Padding comes after
    // clickable, so the padded area is part of the click target. The null indication means no
    // ripple is drawn, and focus feedback comes only from the colors.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(background)
            .border(1.dp, borderColor, shape)
            .then(focusModifier)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 22.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Toggle chip for the favorites-only filter. When selected it is filled with the accent. An
 * unselected chip with focus gets a 2.dp accent border, and any other unselected chip gets a 1.dp
 * faint outline.
 */
@Composable
fun FavoritesChip(selected: Boolean, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Unfocused and unselected, the chip uses the focused surface color at 85% alpha, so focus
    // changes its shade only slightly and the border carries most of the cue.
    val background = if (selected) TvColors.Accent
    else if (focused) TvColors.SurfaceFocused else TvColors.SurfaceFocused.copy(alpha = 0.85f)
    val contentColor = if (selected) TvColors.Background else TvColors.TextSecondary
    val borderColor = if (focused && !selected) TvColors.Accent
    else if (selected) TvColors.Accent else TvColors.Outline.copy(alpha = 0.6f)
    val borderWidth = if (focused && !selected) 2.dp else 1.dp
    val shape = RoundedCornerShape(999.dp)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(background)
            .border(borderWidth, borderColor, shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A small glyph sits before the label in the same content color, so it flips along with
        // the text when the chip is selected.
        Text("\u2605", color = contentColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.width(6.dp))
        Text(
            "Favorites",
            color = contentColor,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * Chip for one featured channel. Focus fills it with the accent, thickens the border to 2.dp and
 * enlarges it.
 */
@Composable
fun FeaturedChip(label: String, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // The scale animates between 1.0 and 1.05 instead of jumping. Because scale is applied before
    // clip, the whole pill grows, including its border.
    val scale by animateFloatAsState(if (focused) 1.05f else 1.0f, label = "featuredChipScale")
    val background = if (focused) TvColors.Accent else TvColors.SurfaceVariant
    val textColor = if (focused) TvColors.Background else TvColors.TextPrimary
    val borderColor = if (focused) TvColors.AccentBright else TvColors.Outline.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(999.dp)
    Row(
        modifier = Modifier
            .scale(scale)
            .clip(shape)
            .background(background)
            .border(if (focused) 2.dp else 1.dp, borderColor, shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Horizontal strip of featured channel chips for the selected group. Clicking a chip passes that
 * channel to onPlay.
 */
@Composable
fun FeaturedChannelsRow(channels: List<LiveChannel>, group: String, onPlay: (LiveChannel) -> Unit) {
    // The outer Box lets the gradient below sit on top of the right end of the LazyRow.
    Box(Modifier.fillMaxWidth()) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(TvColors.Surface.copy(alpha = 0.35f)),
            contentPadding = PaddingValues(96.dp, 6.dp, 96.dp, 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Labels drop the group prefix. For example, in group "Sports" a channel named "Sports
            // — Channel One" shows as "Channel One".
            items(channels) { channel ->
                FeaturedChip(stripGroupPrefix(channel.displayName, group)) { onPlay(channel) }
            }
        }
        // Fades the row out towards its right edge.
        Box(
            Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .width(64.dp)
                .background(Brush.horizontalGradient(listOf(Color.Transparent, TvColors.Surface)))
        )
    }
}

/**
 * Wraps PlayerScreen for one live channel. The stream URL is built from the channel id alone.
 */
@Composable
fun LivePlayer(api: TvApi, channelId: Int, channelName: String, token: String, onBack: () -> Unit) {
    // Keyed by channelId, so switching channels builds a new URL while other recompositions reuse
    // the remembered one.
    val streamUrl = remember(channelId) { TvApi.streamUrl(channelId) }
    // The token goes to the player along with the URL, and onBack is passed through unchanged.
    PlayerScreen(streamUrl, token, channelName, onBack)
}

/**
 * Caption and value pair used by NowBrowsingBar. The caption uses the label color with wide letter
 * spacing, and the value uses the secondary text color.
 */
@Composable
fun StatusLabel(label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            color = TvColors.TextLabel,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 1.2.sp,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            value,
            color = TvColors.TextSecondary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Language filter row shown for India. Each chip carries a language code, and onSelect receives
 * that code, or null from the first chip.
 */
@Composable
fun LanguageRow(total: Int, counts: Map<String, Int>, selected: String?, onSelect: (String?) -> Unit) {
    // The first chip ("All") carries a null code and clears the language filter.
    val chips = buildList(10) {
        // The first chip's count is the total the caller passes in, not a count this function
        // computes.
        add(null to ("All" to total))
        // Chips follow the order of indianLanguages. A code missing from counts is skipped, so
        // only languages with a count get a chip.
        for ((code, label) in indianLanguages) {
            val count = counts[code]
            if (count != null) {
                add(code to (label to count))
            }
        }
    }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(TvColors.Surface.copy(alpha = 0.45f)),
        contentPadding = PaddingValues(96.dp, 6.dp, 96.dp, 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A chip is marked selected when its code equals selected. Because null == null, the first
        // chip is selected whenever no language filter is set.
        items(chips) { (code, labelAndCount) ->
            SubChip(labelAndCount.first, labelAndCount.second, code == selected) { onSelect(code) }
        }
    }
}

/**
 * Top-level live TV screen. It wires the view model and app-wide flows to the player, the guide
 * overlay and three dialogs, and keeps the guide visibility, the favorites-only flag and the
 * dialog flags as local state.
 */
@Composable
fun LiveTvScreen(
    api: TvApi,
    auth: AuthStore,
    accountStatus: AccountStatusRepository,
    onPlay: (Int) -> Unit,
    onBack: () -> Unit,
    onNavTab: (NavTab) -> Unit,
    pairing: SessionManager,
) {
    // The application context is cast to the app class to reach its shared stores: favorites,
    // regions, countries and the live payload store.
    val context = LocalContext.current
    // This throws ClassCastException if the application object is not LanvetecApp.
    val app = remember { context.applicationContext as LanvetecApp }
    // viewModel() uses this factory only when no LiveTvViewModel exists yet for the current owner.
    // Later recompositions get the existing instance, so the api and payload store captured at
    // creation stay in use.
    val viewModel: LiveTvViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The unchecked cast is needed because the factory ignores modelClass and always
            // returns a LiveTvViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LiveTvViewModel(api, app.livePayloadStore) as T
        }
    )
    val uiState by viewModel.state.collectAsState()
    // Both flows start from null until they emit. While the token is null, the player is not
    // composed even if a channel is marked as playing.
    val pairedPlaylist by auth.pairedPlaylist.collectAsState(null)
    val token by auth.token.collectAsState(null)
    // The flow is remembered per repository, so recomposition does not call statusFlow() again and
    // restart collection.
    val statusFlow = remember(accountStatus) { accountStatus.statusFlow() }
    // Starts as null until the status flow emits. The value is passed to TopNavBar as it is.
    val status by statusFlow.collectAsState(null)
    var showPlaylistDialog by remember { mutableStateOf(false) }
    // Coroutine scope tied to this composition. Any favorites toggle, unpair, or region or country
    // selection launched from it is cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    val favorites by app.favorites.items.collectAsState(emptyList())
    // Only channel favorites count, so a movie or series with the same id never marks a channel.
    val favoriteIds = remember(favorites) {
        // Recomputed only when the favorites list changes. The ids go into a set, so every channel
        // row can check membership cheaply.
        favorites.asSequence().filter { it.type == ContentType.Channel.apiValue }.map { it.id }.toSet()
    }
    // Kept at screen level and passed down. Selecting a group through onSelectGroup resets it to
    // false.
    var favoritesOnly by remember { mutableStateOf(false) }
    // Starts as an empty string. A blank region means the favorites path in ChannelBrowser applies
    // no region filter.
    val region by app.regions.current.collectAsState("")
    var showRegionPicker by remember { mutableStateOf(false) }
    var showCountryBrowser by remember { mutableStateOf(false) }
    // Null or blank means no country is chosen: the chip shows "All countries" and no country
    // filter is applied.
    val country by app.countries.selected.collectAsState(null)
    val countries by app.countries.available.collectAsState(emptyList())

    // The playlist label is the paired playlist's title.
    val playlistName = pairedPlaylist?.title
    // Null unless the state is loaded. The region picker then falls back to an empty list and zero
    // channels, and the country browser is not shown.
    val ready = uiState as? LiveTvLoaded
    val playingId = ready?.playingChannelId
    // Searches every group's list for the playing id. A channel listed in several groups resolves
    // to the first copy found.
    val nowPlaying = if (ready != null && playingId != null) {
        ready.channelsByGroup.values.asSequence().flatten().firstOrNull { it.id == playingId }
    } else {
        null
    }

    // The guide starts visible each time the screen enters composition.
    var showGuide by remember { mutableStateOf(true) }
    // Enabled only while the guide is hidden, so Back brings the guide back. While the guide is
    // showing, this handler does not intercept Back.
    BackHandler(!showGuide) { showGuide = true }

    // Used as a key of the effect below. Each key press stores a new time here, which cancels and
    // restarts the hide timer.
    var lastInteractionAt by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Hides the guide again after a while without input while a channel plays.
    LaunchedEffect(showGuide, lastInteractionAt, nowPlaying) {
        // Example: the guide opens at 0 s with a channel playing, and a key press at 10 s restarts
        // the delay, so the guide hides at 25 s. With nothing playing, the effect does nothing and
        // the guide stays.
        if (showGuide && nowPlaying != null) {
            delay(15_000)
            showGuide = false
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(TvColors.Background)
            .onPreviewKeyEvent {
                // Runs in the preview pass, before the focused child sees the key, so every remote
                // key press counts as interaction.
                lastInteractionAt = System.currentTimeMillis()
                // Returning false leaves the event unconsumed, so focused controls still handle
                // it.
                false
            }
    ) {
        // Copied to a local because a delegated property cannot be smart-cast to non-null.
        val currentToken = token
        // The player is composed first, so the scrim and the guide draw on top of it and the
        // stream keeps playing while the user browses.
        if (nowPlaying != null && currentToken != null) {
            // Leaving the player reopens the guide rather than leaving the screen.
            LivePlayer(api, nowPlaying.id, nowPlaying.displayName, currentToken) { showGuide = true }
        }
        // The scrim darkens from 55% alpha at the top to 98% at the bottom. Video stays visible
        // behind the nav bar, while the lists lower down stay readable.
        if (showGuide) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0.0f to TvColors.Background.copy(alpha = 0.55f),
                            0.3f to TvColors.Background.copy(alpha = 0.82f),
                            0.55f to TvColors.Background.copy(alpha = 0.94f),
                            1.0f to TvColors.Background.copy(alpha = 0.98f),
                        )
                    )
            )
        }
        // Composed after the scrim, so it draws above it.
        if (showGuide) {
            Column(Modifier.fillMaxSize()) {
                // Clicking the playlist entry in the nav bar opens the unpair dialog.
                TopNavBar(NavTab.LiveTv, playlistName, onNavTab, { showPlaylistDialog = true }, status)
                // Three states are handled: a loading view, an error view whose retry calls
                // reload, and the browser. Selecting a group from the browser also turns
                // favorites-only off.
                when (val current = uiState) {
                    is LiveTvLoading -> LoadingChannels()
                    is LiveTvFailed -> ErrorScreen(current.message, viewModel::reload, Modifier.padding(48.dp))
                    is LiveTvLoaded -> ChannelBrowser(
                        state = current,
                        onSelectGroup = { group ->
                            favoritesOnly = false
                            viewModel.selectGroup(group)
                        },
                        onSelectCategory = viewModel::selectCategory,
                        onPlayChannel = viewModel::playChannel,
                        onHideGuide = { showGuide = false },
                        onPlay = { onPlay(it.id) },
                        favoriteIds = favoriteIds,
                        favoritesOnly = favoritesOnly,
                        onToggleFavoritesOnly = { favoritesOnly = !favoritesOnly },
                        region = region,
                        onOpenCountries = { showCountryBrowser = true },
                        onToggleFavorite = { channel -> scope.launch { app.favorites.toggle(channel) } },
                        country = country,
                    )
                }
            }
        } else if (nowPlaying != null) {
            // With the guide hidden and a channel playing, the badge sits bottom-left and the Show
            // Guide button bottom-right. If the guide is hidden with nothing playing, neither
            // appears, and Back restores the guide.
            NowPlayingBadge(nowPlaying, Modifier.align(Alignment.BottomStart).padding(32.dp))
            ShowGuideButton({ showGuide = true }, Modifier.align(Alignment.BottomEnd).padding(32.dp))
        }

        // Confirming closes the dialog first, then launches the unpair in the screen scope.
        if (showPlaylistDialog) {
            UnpairPlaylistDialog(
                playlistName,
                { showPlaylistDialog = false },
                {
                    showPlaylistDialog = false
                    scope.launch { pairing.unpair() }
                },
            )
        }

        if (showRegionPicker) {
            val regions = ready?.regions ?: emptyList()
            // Counts distinct channel ids across all groups. For example, a channel with id 7
            // listed in both News and Sports counts once. The count is 0 while the state is not
            // loaded.
            val channelCount = ready?.channelsByGroup?.values?.flatten()?.distinctBy { it.id }?.size ?: 0
            RegionPickerDialog(
                regions,
                region,
                channelCount,
                { code -> scope.launch { app.regions.select(code) } },
                { showRegionPicker = false },
            )
        }

        if (showCountryBrowser && ready != null) {
            // Remembered per loaded state, so deduplication runs again only when a new loaded
            // state arrives.
            val uniqueChannels = remember(ready) {
                ready.channelsByGroup.values.flatten().distinctBy { it.id }
            }
            // region -> (country code -> channel count)
            val countsByRegion = remember(uniqueChannels) {
                // Builds a map from region to country code to channel count for the country
                // browser.
                val map = HashMap<String, HashMap<String, Int>>()
                for (channel in uniqueChannels) {
                    // Channels with a null or blank country are skipped and never counted.
                    val code = channel.country?.takeUnless { it.isBlank() } ?: continue
                    val inner = map.getOrPut(channel.region) { HashMap() }
                    // Example: three unique channels in region "european" with country "FR" give
                    // map["european"]["FR"] = 3.
                    inner[code] = (inner[code] ?: 0) + 1
                }
                map
            }
            // Kurdish channels are found by text, case-insensitively: a group title containing
            // "Kurdish", or a display name containing one of three listed words.
            val kurdishCount = uniqueChannels.count {
                it.groupTitle.contains("Kurdish", ignoreCase = true) ||
                    it.displayName.contains("Rudaw", ignoreCase = true) ||
                    it.displayName.contains("Kurdmax", ignoreCase = true) ||
                    it.displayName.contains("Kurdistan", ignoreCase = true)
            }
            // These six country codes count toward the "exyu" special region.
            val exYuCodes = setOf("RS", "HR", "BA", "SI", "ME", "MK")
            val exYuCount = uniqueChannels.count { it.country in exYuCodes }
            val caribbeanCodes = setOf("JM", "HT", "DO", "CU", "PR", "TT", "BS", "BB", "GD", "LC")
            val caribbeanCount = uniqueChannels.count { it.country in caribbeanCodes }
            // Unlike the other counts, this one uses the channel's scope field rather than its
            // country.
            val espanolCount = uniqueChannels.count { it.scope == "espanol" }
            // An entry appears only when its count is positive. The order is kurdish, exyu,
            // caribbean, espanol.
            val specialRegions = listOfNotNull(
                if (kurdishCount > 0) SpecialRegion("kurdish", "Kurdish", "\u262a", kurdishCount) else null,
                if (exYuCount > 0) SpecialRegion("exyu", "Ex-Yugoslav", "\uD83C\uDDF7\uD83C\uDDF8", exYuCount) else null,
                if (caribbeanCount > 0) SpecialRegion("caribbean", "Caribbean", "\uD83C\uDFDD", caribbeanCount) else null,
                if (espanolCount > 0) SpecialRegion("espanol", "En Espa\u00f1ol", "\uD83C\uDF10", espanolCount) else null,
            )
            // Collections are counted by the channel's kind field. Each of these kinds fails the
            // "live or empty" test in ChannelBrowser, so such channels never show in the guide
            // lists.
            val loopCount = uniqueChannels.count { it.kind == "loop_247" }
            val movieCount = uniqueChannels.count { it.kind == "movie_collection" }
            val liveEventCount = uniqueChannels.count { it.kind == "ppv_placeholder" }
            val seasonalCount = uniqueChannels.count { it.kind == "seasonal" }
            val collections = listOfNotNull(
                if (loopCount > 0) SpecialCollection("loop_247", loopCount, "24/7 Reruns", "\uD83D\uDCFC", null) else null,
                if (movieCount > 0) SpecialCollection("movie_collection", movieCount, "Movie Marathons", "\uD83C\uDFAC", null) else null,
                if (liveEventCount > 0) SpecialCollection("live_events", liveEventCount, "Live Events", "\uD83C\uDFC6", "when firing") else null,
                if (seasonalCount > 0) SpecialCollection("seasonal", seasonalCount, "Seasonal", "\uD83D\uDD52", "in-season only") else null,
            )
            // Picking a country closes the browser, then stores the choice through the app's
            // country store. Toggling a country launches toggleCountry and leaves the browser
            // open.
            CountryBrowser(
                ready.regions,
                countries,
                countsByRegion,
                specialRegions,
                collections,
                { code ->
                    showCountryBrowser = false
                    scope.launch { app.countries.select(code) }
                },
                {},
                {},
                {},
                { code -> scope.launch { app.countries.toggleCountry(code) } },
                { showCountryBrowser = false },
            )
        }
    }
}

/**
 * Loading view with a spinner, an indeterminate bar and a rotating status message.
 */
@Composable
fun LoadingChannels() {
    val messages = remember {
        listOf(
            "Loading channels\u2026",
            "Fetching your playlist\u2026",
            "Sorting live channels\u2026",
            "Categorizing shows and sports\u2026",
            "Removing duplicate feeds\u2026",
            "Warming up your cache\u2026",
            "Almost there\u2026",
            "First load takes a moment \u2014 future loads are instant\u2026",
            "Still working \u2014 some providers need a few extra seconds\u2026",
        )
    }
    // Starts at the first message each time the view enters composition.
    var messageIndex by remember { mutableStateOf(0) }
    LaunchedEffect(Unit) {
        // The index advances every 2.5 s and stops at the last message. With nine messages, the
        // last index is 8, reached after 8 × 2.5 = 20 s, and it stays there.
        while (messageIndex < messages.lastIndex) {
            delay(2_500)
            messageIndex++
        }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(
                modifier = Modifier.size(56.dp),
                color = TvColors.Accent,
                strokeWidth = 3.dp,
            )
            Spacer(Modifier.height(20.dp))
            // Keyed by the message text, so each change crossfades the old line into the new one.
            AnimatedContent(
                targetState = messages[messageIndex],
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "loadingMessage",
            ) { message ->
                Text(
                    message,
                    color = TvColors.TextSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Spacer(Modifier.height(24.dp))
            // No progress value is passed, so the bar is indeterminate and runs until the loading
            // view is removed.
            LinearProgressIndicator(
                modifier = Modifier
                    .width(280.dp)
                    .height(3.dp)
                    .clip(RoundedCornerShape(999.dp)),
                color = TvColors.Accent,
                trackColor = TvColors.SurfaceFocused,
            )
        }
    }
}

/**
 * Bottom badge shown while the guide is hidden. It displays channel.name, while the guide lists
 * use displayName.
 */
@Composable
fun NowPlayingBadge(channel: LiveChannel, modifier: Modifier) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = modifier
            .clip(shape)
            .background(TvColors.Surface.copy(alpha = 0.75f))
            .border(1.dp, TvColors.Outline.copy(alpha = 0.5f), shape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A small accent dot before the "LIVE" caption.
        Box(
            Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(TvColors.Accent)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            "LIVE",
            color = TvColors.Accent,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.4.sp,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.width(14.dp))
        Text(
            channel.name,
            color = TvColors.TextPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Channel guide for a loaded state. It keeps the scope, language and options-dialog state locally,
 * and derives the channel list, group tabs, category chips, scope chips, language chips and
 * featured row from the same filters.
 */
@Composable
fun ChannelBrowser(
    state: LiveTvLoaded,
    onSelectGroup: (String) -> Unit,
    onSelectCategory: (String) -> Unit,
    onPlayChannel: (LiveChannel) -> Unit,
    onHideGuide: () -> Unit,
    onPlay: (LiveChannel) -> Unit,
    favoriteIds: Set<Int?>,
    favoritesOnly: Boolean,
    onToggleFavoritesOnly: () -> Unit,
    region: String,
    onOpenCountries: () -> Unit,
    onToggleFavorite: (LiveChannel) -> Unit,
    country: String?,
) {
    Column(Modifier.fillMaxSize()) {
        // A non-null value opens the options dialog for that channel, and closing the dialog sets
        // it back to null.
        var optionsChannel by remember { mutableStateOf<LiveChannel?>(null) }
        // Holds a scope key such as "espanol" or "local", or null for no scope filter.
        var scopeFilter by remember { mutableStateOf<String?>(null) }
        var languageFilter by remember { mutableStateOf<String?>(null) }
        // Runs on the first composition and on every country change. It clears the scope and
        // language filters so they cannot hide every channel of a newly chosen country.
        LaunchedEffect(country) {
            scopeFilter = null
            languageFilter = null
        }
        // A chosen country overrides the region picked in the header.
        val effectiveRegion = if (country.isNullOrBlank()) region else regionForCountry(country)

        // The favorites path ignores the selected group and category. It flattens all groups,
        // dedupes by id and sorts by lowercased display name. The other path asks the state for
        // the region, group and category, and keeps only channels whose kind is "live" or empty.
        val channels = remember(state, favoritesOnly, favoriteIds, effectiveRegion, country, scopeFilter, languageFilter) {
            var result: List<LiveChannel> = if (favoritesOnly) {
                state.channelsByGroup.values.asSequence().flatten()
                    .filter { it.id in favoriteIds }
                    .filter { effectiveRegion.isBlank() || it.region == effectiveRegion }
                    .distinctBy { it.id }
                    .sortedBy { it.displayName.lowercase() }
                    .toList()
            } else {
                state.channelsFor(effectiveRegion, state.selectedGroup, state.selectedCategory)
                    .filter { it.kind == "live" || it.kind.isEmpty() }
            }
            // Country, scope and language filters then narrow either path in turn. For example,
            // country "IN" with language "ta" keeps only channels whose country is "IN" and whose
            // language is "ta".
            if (!country.isNullOrBlank()) {
                result = result.filter { it.country == country }
            }
            if (!scopeFilter.isNullOrBlank()) {
                result = result.filter { it.scope == scopeFilter }
            }
            if (!languageFilter.isNullOrBlank()) {
                result = result.filter { it.language == languageFilter }
            }
            result
        }

        // When the region or country changes and the selected group has no entry among the
        // target's groups, the first available group is selected. This goes through onSelectGroup,
        // which also turns favorites-only off. With no groups, the selection is left as it is.
        LaunchedEffect(region, country) {
            val target = if (country.isNullOrBlank()) region else regionForCountry(country)
            val groups = state.groups(target)
            if (groups.none { it.first == state.selectedGroup }) {
                groups.firstOrNull()?.let { onSelectGroup(it.first) }
            }
        }

        // Each group's count includes only live channels that match the chosen country. Groups
        // left at zero are dropped, so a tab appears only when it has channels.
        val groups = remember(state, effectiveRegion, country) {
            state.groups(effectiveRegion).map { (group, _) ->
                group to state.channelsFor(effectiveRegion, group, null).asSequence()
                    .filter { it.kind == "live" || it.kind.isEmpty() }
                    .filter { country.isNullOrBlank() || it.country == country }
                    .count()
            }.filter { it.second > 0 }
        }
        // While favorites-only is on, the selected key passed is "__none__" instead of the
        // selected group, so the current group's tab is not highlighted. The favorites chip and
        // the country chip go into the tab bar's trailing slot.
        GroupTabs(groups, if (favoritesOnly) "__none__" else state.selectedGroup, onSelectGroup) {
            FavoritesChip(favoritesOnly, onToggleFavoritesOnly)
            CountryPickerChip(
                if (country.isNullOrBlank()) "All countries" else countryNameFor(country),
                onOpenCountries,
            )
        }

        // Examples: country "CA" shows scopes; no country with region "us" shows scopes; country
        // "FR" does not.
        val showScopes = (country != null && country in scopedCountryCodes) ||
            (country.isNullOrBlank() && region == "us")
        // remember sits inside this branch, so the cached counts are dropped when showScopes turns
        // false and rebuilt when it turns true.
        val scopeCounts: Map<String, Int> = if (showScopes) {
            val selectedGroup = state.selectedGroup
            remember(state, country, effectiveRegion, selectedGroup) {
                val inCountry = state.channelsFor(effectiveRegion, state.selectedGroup, null)
                    .filter { it.kind == "live" || it.kind.isEmpty() }
                    .filter { country.isNullOrBlank() || it.country == country }
                val counts = LinkedHashMap<String, Int>()
                // Counts "espanol" first, then "local". The LinkedHashMap keeps that order, and
                // scopes with no channels are left out.
                for (scope in listOf("espanol", "local")) {
                    val count = inCountry.count { it.scope == scope }
                    if (count > 0) {
                        counts[scope] = count
                    }
                }
                counts
            }
        } else {
            emptyMap()
        }

        val categories = state.categories(effectiveRegion, state.selectedGroup)
        val group = state.selectedGroup
        // Category labels lose the group prefix, labels naming a country or language are dropped,
        // and each remaining category is recounted with the live and country filters. For example,
        // in group "Sports", "Sports — Football" becomes "Football", and a category named "France"
        // is removed.
        val categoryCounts = remember(categories, group, country, state) {
            categories.map { CategoryCount(stripGroupPrefix(it.name, group), it.count) }
                .filter { !matchesCountryName(it.name) }
                .mapNotNull { stripped ->
                    val original = categories.firstOrNull { stripGroupPrefix(it.name, group) == stripped.name }
                    val count = state.channelsFor(effectiveRegion, state.selectedGroup, original?.name)
                        .filter { it.kind == "live" || it.kind.isEmpty() }
                        .filter { country.isNullOrBlank() || it.country == country }
                        .size
                    if (count > 0) CategoryCount(stripped.name, count) else null
                }
        }
        // Scope keys become display labels tagged with "__scope:", so scope entries can be told
        // apart from categories when a chip is clicked.
        val scopeEntries = scopeCounts.entries.map { (key, count) ->
            val label = when (key) {
                "espanol" -> "En Espa\u00f1ol"
                "local" -> "Local"
                else -> key.replaceFirstChar { it.uppercase() }
            }
            CategoryCount("__scope:$label", count) to key
        }
        val scopeChips = scopeEntries.map { (chip, _) -> chip.copy(name = chip.name.removePrefix("__scope:")) }
        // Category chips come first, followed by scope chips.
        val rowItems = categoryCounts + scopeChips
        if (rowItems.isNotEmpty()) {
            // An active scope filter takes precedence over the selected category when choosing
            // which chip is highlighted.
            val activeScope = scopeEntries.firstOrNull { it.second == scopeFilter }
            val selected = if (activeScope != null) {
                activeScope.first.name.removePrefix("__scope:")
            } else {
                state.selectedCategory?.let { stripGroupPrefix(it, group) }
            }
            // Clicking a scope chip toggles that scope, so a second press clears it. Any other
            // chip clears the scope and selects the category by its full name, falling back to the
            // displayed name when no category matches.
            CategoryRow(rowItems, selected) { name ->
                val scope = scopeEntries.firstOrNull { it.first.name.removePrefix("__scope:") == name }
                if (scope != null) {
                    scopeFilter = if (scopeFilter == scope.second) null else scope.second
                } else {
                    scopeFilter = null
                    onSelectCategory(categories.firstOrNull { stripGroupPrefix(it.name, group) == name }?.name ?: name)
                }
            }
        }

        // The language row appears only when the chosen country is "IN" and at least two listed
        // languages have channels. Its first chip's count is the sum over the listed languages,
        // for example hi 40 and ta 12 give 52.
        if (country == "IN") {
            val selectedGroup = state.selectedGroup
            val languageCounts = remember(state, effectiveRegion, selectedGroup) {
                val inIndia = state.channelsFor(effectiveRegion, state.selectedGroup, null)
                    .filter { it.kind == "live" || it.kind.isEmpty() }
                    .filter { it.country == "IN" }
                val counts = LinkedHashMap<String, Int>()
                // The destructuring takes only the first component of each pair, the language
                // code.
                for ((code) in indianLanguages) {
                    val count = inIndia.count { it.language == code }
                    if (count > 0) {
                        counts[code] = count
                    }
                }
                counts
            }
            if (languageCounts.size >= 2) {
                LanguageRow(languageCounts.values.sum(), languageCounts, languageFilter) { languageFilter = it }
            }
        }

        val featured = state.featuredChannels(effectiveRegion, state.selectedGroup)
        // The group's count is its live channels after the country filter, or 0 if the selected
        // group has no tab. The featured row therefore needs more than 1500 such channels.
        val groupCount = groups.firstOrNull { it.first == state.selectedGroup }?.second ?: 0
        // Featured chips only appear for very large groups.
        if (featured.isNotEmpty() && groupCount > 1500) {
            FeaturedChannelsRow(featured, state.selectedGroup, onPlayChannel)
        }

        // Weighted to take all height left after the rows above it.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = LocalDimens.current.gutter, vertical = 8.dp)
        ) {
            // The status row shows the watching name and the selected group. "Play first" plays
            // the first channel of the current filtered list and does nothing when that list is
            // empty.
            if (state.hasNowPlaying) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    NowBrowsingBar(state.watchingName ?: "", state.selectedGroup)
                    Spacer(Modifier.width(10.dp))
                    PlayFirstButton("Play first ${state.selectedGroup}") {
                        channels.firstOrNull()?.let(onPlayChannel)
                    }
                    Spacer(Modifier.weight(1f))
                }
                Spacer(Modifier.height(10.dp))
            }
            // The empty-state label comes from the region list when no country is set, otherwise
            // from countryNameFor. The message depends on whether favorites-only is on and whether
            // a label was found.
            if (channels.isEmpty()) {
                val label = if (country.isNullOrBlank()) {
                    // The label is null when no region's code equals the effective region, and the
                    // messages then leave the place name out.
                    state.regions.firstOrNull { it.code == effectiveRegion }?.label
                } else {
                    countryNameFor(country)
                }
                val message = if (favoritesOnly && label != null) {
                    "No favorites in $label \u2014 press \u2605 Favorites or \uD83C\uDF0D to widen your view."
                } else if (favoritesOnly) {
                    "No favorites yet \u2014 press \u2605 Favorites off, or long-press OK on a channel to add one."
                } else if (label != null) {
                    "No channels in $label for this category."
                } else {
                    "No channels here yet."
                }
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        message,
                        modifier = Modifier.padding(horizontal = 48.dp),
                        color = TvColors.TextMuted,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            } else {
                // At most 500 channels are passed to the list. The selected index comes from
                // indexOfFirst on the filtered list and is -1 when the selected channel is not in
                // it.
                ChannelEpgList(
                    channels.take(500),
                    channels.indexOfFirst { it.id == state.selectedChannelId },
                    state.gridEpg,
                    onPlayChannel,
                    favoriteIds,
                    { optionsChannel = it },
                    Modifier.weight(1f),
                )
            }
        }

        // Confirming play does three things in order: it tells the view model which channel plays,
        // hides the guide, then calls onPlay, which LiveTvScreen turns into the channel id.
        optionsChannel?.let { channel ->
            ChannelOptionsDialog(
                channel.displayName,
                channel.id in favoriteIds,
                { onToggleFavorite(channel) },
                {
                    onPlayChannel(channel)
                    onHideGuide()
                    onPlay(channel)
                },
                { optionsChannel = null },
            )
        }
    }
}

/**
 * Opens the country browser. Focus swaps the background and thickens the border to 2.dp with the
 * accent color.
 */
@Composable
fun CountryPickerChip(label: String, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val background = if (focused) TvColors.SurfaceFocused else TvColors.SurfaceVariant.copy(alpha = 0.55f)
    val borderColor = if (focused) TvColors.Accent else TvColors.Outline.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(999.dp)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(background)
            .border(if (focused) 2.dp else 1.dp, borderColor, shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "\uD83C\uDF0D  $label",
            color = TvColors.TextPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
        Spacer(Modifier.width(6.dp))
        Text("\u25be", color = TvColors.TextMuted, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * Button shown while the guide is hidden. It grabs focus once on entering composition, so the
 * remote's OK reopens the guide without first moving focus.
 */
@Composable
fun ShowGuideButton(onClick: () -> Unit, modifier: Modifier) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // The requester is remembered so the same one is attached to the modifier and used by the
    // effect.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    val background = if (focused) TvColors.Accent else TvColors.Surface.copy(alpha = 0.88f)
    val textColor = if (focused) TvColors.Background else TvColors.TextPrimary
    val borderColor = TvColors.Accent.copy(alpha = if (focused) 1.0f else 0.5f)
    val shape = RoundedCornerShape(999.dp)
    // focusRequester precedes clickable, so requestFocus lands on the clickable's focus node and
    // the interaction source reports focus.
    Row(
        modifier = modifier
            .clip(shape)
            .background(background)
            .border(1.5.dp, borderColor, shape)
            .focusRequester(focusRequester)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "Show Guide",
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

// ============================================================
// Category row
// ============================================================

@Composable
fun CategoryRow(categories: List<CategoryCount>, selected: String?, onSelect: (String) -> Unit) {
    // Row of category and scope chips. Selection compares displayed names, so the caller must pass
    // selected already stripped of the group prefix.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(TvColors.Surface.copy(alpha = 0.5f)),
        contentPadding = PaddingValues(96.dp, 8.dp, 96.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(categories) { category ->
            SubChip(category.name, category.count, category.name == selected) { onSelect(category.name) }
        }
    }
}

/**
 * Filter chip with a count. Selection fills it with the accent, and focus adds a bright border and
 * enlarges it to 103%.
 */
@Composable
fun SubChip(label: String, count: Int, selected: Boolean, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val scale by animateFloatAsState(if (focused) 1.03f else 1.0f, label = "subChipScale")
    val background = if (selected) TvColors.Accent.copy(alpha = 0.9f)
    else if (focused) TvColors.SurfaceFocused else TvColors.SurfaceVariant.copy(alpha = 0.7f)
    val textColor = if (selected) TvColors.Background else TvColors.TextSecondary
    val countColor = (if (selected) TvColors.Background else TvColors.TextMuted).copy(alpha = 0.85f)
    val borderColor = if (selected && focused) TvColors.AccentBright
    else if (selected) TvColors.Accent
    else if (focused) TvColors.AccentBright else Color.Transparent
    // No border only when the chip is neither selected nor focused. Otherwise the border is 2.dp.
    val borderWidth = if (!selected && !focused) 0.dp else 2.dp
    val shape = RoundedCornerShape(999.dp)
    Row(
        modifier = Modifier
            .scale(scale)
            .clip(shape)
            .background(background)
            .border(borderWidth, borderColor, shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            color = textColor,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.width(6.dp))
        // Counts are shortened with integer division. Examples: 12345 gives "12k"; 1250 gives
        // "1.2k"; 1999 gives "1.9k", since the tenths are cut rather than rounded; 1000 gives
        // "1k"; 999 stays "999".
        val countLabel = if (count >= 10000) {
            "${count / 1000}k"
        } else if (count >= 1000) {
            val thousands = count / 1000
            val tenths = count / 100 % 10
            if (tenths == 0) "${thousands}k" else "$thousands.${tenths}k"
        } else {
            count.toString()
        }
        Text("\u00b7 $countLabel", color = countColor, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Pill button with a play glyph. Focus fills it with the accent and switches the content to the
 * background color.
 */
@Composable
fun PlayFirstButton(label: String, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val background = if (focused) TvColors.Accent else TvColors.SurfaceVariant
    val contentColor = if (focused) TvColors.Background else TvColors.Accent
    val borderColor = TvColors.Accent.copy(alpha = if (focused) 1.0f else 0.6f)
    val shape = RoundedCornerShape(999.dp)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(background)
            .border(1.dp, borderColor, shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("\u25b6", color = contentColor, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(6.dp))
        Text(
            label,
            color = contentColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Pill showing the watching name and the browsed group, separated by a small dot.
 */
@Composable
fun NowBrowsingBar(watching: String, browsing: String) {
    val shape = RoundedCornerShape(999.dp)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(TvColors.SurfaceFocused.copy(alpha = 0.85f))
            .border(1.dp, TvColors.Outline.copy(alpha = 0.6f), shape)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatusLabel("WATCHING", watching)
        Spacer(Modifier.width(10.dp))
        Box(
            Modifier
                .size(4.dp)
                .clip(CircleShape)
                .background(TvColors.TextMuted.copy(alpha = 0.6f))
        )
        Spacer(Modifier.width(10.dp))
        StatusLabel("BROWSING", browsing)
    }
}

/**
 * Returns true when [name] is itself a country, demonym, region or language
 * name from [countryNames] (case-insensitive), or an "A & B" label that starts
 * with, ends with or contains one of them as a separate word.
 */
fun matchesCountryName(name: String): Boolean {
    // Labels of three characters or fewer return false before the list is checked. Short entries
    // such as "UK" or "UAE" can therefore match only as part of a longer "A & B" label.
    val trimmed = name.trim()
    if (trimmed.length <= 3) return false
    for (cn in countryNames) {
        // An exact, case-insensitive match with any listed word is enough.
        if (trimmed.equals(cn, ignoreCase = true)) return true
        // Partial matches count only for labels containing " & ". For example, "Kids & Arabic"
        // ends with " Arabic" and matches, "Arabic Kids" has no " & " and does not, and "Sports &
        // Movies" contains no listed word.
        if (trimmed.contains(" & ", ignoreCase = true) &&
            (trimmed.startsWith("$cn ", ignoreCase = true) ||
             trimmed.endsWith(" $cn", ignoreCase = true) ||
             trimmed.contains(" $cn ", ignoreCase = true))) return true
    }
    return false
}

/**
 * Returns the human-readable country name for [code].
 * Falls back to the upper-cased code when not found.
 */
fun countryNameFor(code: String): String = when (code.uppercase()) {
    "US" -> "USA"
    "CA" -> "Canada"
    "AU" -> "Australia"
    "NZ" -> "New Zealand"
    "GB" -> "UK"
    "UK" -> "UK"
    "IE" -> "Ireland"
    "FR" -> "France"
    "DE" -> "Germany"
    "IT" -> "Italy"
    "ES" -> "Spain"
    "PT" -> "Portugal"
    "NL" -> "Netherlands"
    "BE" -> "Belgium"
    "DK" -> "Denmark"
    "SE" -> "Sweden"
    "NO" -> "Norway"
    "FI" -> "Finland"
    "PL" -> "Poland"
    "RU" -> "Russia"
    "UA" -> "Ukraine"
    "TR" -> "Turkey"
    "GR" -> "Greece"
    "CH" -> "Switzerland"
    "AT" -> "Austria"
    "IL" -> "Israel"
    "AL" -> "Albania"
    "MX" -> "Mexico"
    "BR" -> "Brazil"
    "AR" -> "Argentina"
    "IN" -> "India"
    "PK" -> "Pakistan"
    "CN" -> "China"
    "JP" -> "Japan"
    "KR" -> "S. Korea"
    "EG" -> "Egypt"
    "MA" -> "Morocco"
    "IR" -> "Iran"
    "SA" -> "Saudi Arabia"
    "AE" -> "UAE"
    "IQ" -> "Iraq"
    else -> code.uppercase()
}

/**
 * Maps a country code to the region key the channel lists are filtered by.
 * Null, blank and unknown codes give an empty string.
 */
fun regionForCountry(country: String?): String {
    // Null and blank codes return early, before uppercasing.
    if (country == null || country.isBlank()) return ""
    // The code is uppercased, so "fr" maps to "european" like "FR". The US, Canada, Australia and
    // New Zealand all share the "us" key.
    return when (country.uppercase()) {
        "US", "CA", "AU", "NZ" -> "us"
        "GB", "UK", "IE", "FR", "DE", "IT", "ES", "PT", "NL", "BE", "DK", "SE", "NO", "FI",
        "PL", "RU", "UA", "TR", "RO", "CZ", "HU", "GR", "AL", "RS", "HR", "SI", "BA", "MK",
        "ME", "BG", "SK", "LT", "LV", "EE", "AT", "CH", "IL", "IS", "MT", "AZ", "GE" -> "european"
        "MX", "BR", "AR", "CL", "CO", "PE", "VE", "UY", "PY", "BO", "EC", "CU", "DO", "HT",
        "GT", "HN", "SV", "NI", "CR", "PA", "PR" -> "latin"
        "IN", "PK", "BD", "LK", "NP" -> "indian"
        "SA", "EG", "AE", "QA", "KW", "IQ", "IR", "MA", "SD", "YE", "JO",
        "LB", "OM", "BH", "PS", "SY" -> "arabic"
        "CN", "JP", "KR", "TW", "SG", "MY", "TH", "ID", "PH", "VN", "HK", "AF" -> "asian"
        "NG", "KE", "ZA", "TZ", "GH", "CI", "CM", "ET", "ZM", "ZW", "MG", "UG", "RW", "SN" -> "african"
        else -> ""
    }
}

/**
 * Strips a leading "[prefix] — ", "[prefix] - ", "[prefix] · " or "[prefix]: "
 * (case-insensitive) from a category label; a blank [prefix] leaves it unchanged.
 */
fun stripGroupPrefix(label: String, prefix: String): String {
    // A blank prefix would otherwise match any label that starts with a separator, so it returns
    // the label untouched.
    if (prefix.isBlank()) return label
    var result = label
    // Each separator is the prefix followed by a space and a mark, or by a colon and a space. They
    // are tried in this order.
    val seps = listOf("$prefix \u2014 ", "$prefix - ", "$prefix \u00b7 ", "$prefix: ")
    for (sep in seps) {
        // Only the first matching separator is removed, and only once. For example, "sports -
        // Football" with prefix "Sports" becomes "Football", while "Sports" alone is unchanged
        // because no separator follows.
        if (result.startsWith(sep, ignoreCase = true)) {
            // The match ignores case but has the same length as the separator, so dropping
            // sep.length characters removes exactly the matched text.
            result = result.drop(sep.length)
            break
        }
    }
    return result
}
