/*
 * Builds the home screen of a TV app in Jetpack Compose. HomeScreen collects the guide view
 * model's state, the paired playlist, account status, request time and the country selections,
 * then shows the top nav bar above a loading text, an error view or ChannelGrid. ChannelGrid
 * derives several remembered lists from one HomeSummary: live sports playing now, event channels,
 * the primary country's live channels, one featured live pick and one premium pick, and the top
 * categories. It lays them out as optional rows in a LazyColumn. Most interactive pieces share one
 * pattern, where a MutableInteractionSource reports focus and the focus state scales and recolors
 * the element. Sign-out goes through a confirmation dialog before SessionManager.signOut, and the
 * country picker dialog gets counts tallied from the same summary's channels.
 */
@file:JvmName("HomeUi")
package app.home

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.AccountStatusRepository
import app.api.AuthStore
import app.api.TvApi
import app.playback.compose.Screen
import app.picker.ContentTypeGroup
import app.picker.CountryPickerDialog
import app.picker.RegionGroup
import app.nav.SessionManager
import app.theme.AppColors
import tvui.TvStyles.LocalDimens
import app.ui.TopNavBar
import com.lanvetec.tv.LanvetecApp
import com.lanvetec.tv.data.models.AccountStatus
import com.lanvetec.tv.data.models.EpgEntry
import com.lanvetec.tv.data.models.TvChannel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Category names that CategoryChipRow draws as selected gold chips. The test is `name in
 * streamingServices`, so the match is exact and case-sensitive.
 */
internal val streamingServices = listOf(
    "HBO", "Max", "Netflix", "Disney+", "Apple TV+", "Peacock",
    "Paramount+", "Hulu", "DAZN", "ESPN+", "Sky",
)
/**
 * Matched case-insensitively against a channel's provider when ChannelGrid picks the premium card.
 * Only membership is tested, so the order of the list has no effect.
 */
internal val premiumProviders = listOf(
    "HBO/Max", "HBO", "Max", "Netflix", "Disney+", "Apple TV+", "Peacock", "Paramount+",
)
/**
 * Keyed by upper-case two-letter codes, and "GB" and "UK" both map to the same name. CountryHeader
 * and CountryPill upper-case and trim a code before the lookup and fall back to the code itself,
 * so "rs" is shown as "RS".
 */
internal val countryNames = mapOf(
    "US" to "United States", "CA" to "Canada", "GB" to "United Kingdom", "UK" to "United Kingdom",
    "IE" to "Ireland", "FR" to "France", "DE" to "Germany", "ES" to "Spain", "IT" to "Italy",
    "PT" to "Portugal", "NL" to "Netherlands", "BE" to "Belgium", "CH" to "Switzerland",
    "AT" to "Austria", "PL" to "Poland", "CZ" to "Czechia", "SK" to "Slovakia", "HU" to "Hungary",
    "RO" to "Romania", "BG" to "Bulgaria", "GR" to "Greece", "SE" to "Sweden", "NO" to "Norway",
    "DK" to "Denmark", "FI" to "Finland", "IS" to "Iceland", "TR" to "Türkiye",
    "RU" to "Russia", "UA" to "Ukraine", "IN" to "India", "PK" to "Pakistan",
    "BD" to "Bangladesh", "CN" to "China", "JP" to "Japan", "KR" to "South Korea",
    "AU" to "Australia", "NZ" to "New Zealand", "MX" to "Mexico", "BR" to "Brazil",
    "AR" to "Argentina", "CL" to "Chile", "CO" to "Colombia", "VE" to "Venezuela",
    "PE" to "Peru", "SA" to "Saudi Arabia", "AE" to "UAE", "QA" to "Qatar",
    "KW" to "Kuwait", "BH" to "Bahrain", "OM" to "Oman", "JO" to "Jordan",
    "LB" to "Lebanon", "EG" to "Egypt", "MA" to "Morocco", "DZ" to "Algeria",
    "TN" to "Tunisia", "LY" to "Libya", "IQ" to "Iraq", "SY" to "Syria",
    "IR" to "Iran", "IL" to "Israel", "ZA" to "South Africa", "NG" to "Nigeria",
    "KE" to "Kenya", "GH" to "Ghana", "ET" to "Ethiopia",
)

/**
 * Besides coloring, FeaturedCard compares its accent to this value, and an equal accent gets the
 * stronger 0.15 backdrop tint.
 */
private val LiveRed = Color(0xFFFF453A)
/**
 * Shared gold for the premium card's label, selected category chips and the category band.
 */
private val Gold = Color(0xFFFFD54F)

/**
 * Example: " us" is upper-cased and trimmed to "US" and becomes two regional indicator code
 * points. "USA", "U1" and "" all return the globe.
 */
internal fun countryFlag(code: String): String {
    val cc = code.uppercase().trim()
    // Both checks must pass, so letters outside plain A..Z, such as accented letters, also fall
    // back to the globe.
    return if (cc.length == 2 && cc.all { it in 'A'..'Z' }) {
        // Shift A..Z onto the regional indicator symbols that render as a flag.
        buildString { cc.forEach { appendCodePoint(it.code + 127397) } }
    } else "🌍"
}

/**
 * The selected flag changes only the background and border to gold tints. The label and count
 * colors stay the same either way.
 */
@Composable
internal fun CategoryChip(label: String, count: Int, selected: Boolean) {
    val background = if (selected) Gold.copy(alpha = 0.1f) else AppColors.Surface
    val borderColor = if (selected) Gold.copy(alpha = 0.4f) else AppColors.Border.copy(alpha = 0.55f)
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = AppColors.TextPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = count.toString(),
            color = AppColors.TextTertiary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Caption above the sports rail. The caller supplies the horizontal padding because the rail
 * itself uses content padding instead.
 */
@Composable
internal fun SportsHeader(modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(top = 12.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "SPORTS RIGHT NOW",
            color = AppColors.Accent,
            fontSize = 10.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 1.6.sp,
            style = MaterialTheme.typography.labelSmall,
        )
        Text(
            text = "· across all regions",
            color = AppColors.TextMuted,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Every derived list is wrapped in remember keyed on summary, and also on country where it depends
 * on it, so the filtering reruns only when a new summary or country arrives. Sections are added
 * only when their data is non-empty, except the country section. That section always appears, as a
 * prompt or as a header with a row.
 */
@Composable
internal fun ChannelGrid(
    summary: HomeSummary,
    country: String?,
    now: Long,
    status: AccountStatus?,
    onChannelSelected: (TvChannel) -> Unit,
    onChangeCountry: () -> Unit,
) {
    // Applied as a modifier to headers and the featured row. The horizontal rows receive a bare
    // Modifier and apply this padding as LazyRow content padding themselves.
    val sidePadding = LocalDimens.current.screenPadding
    val nowPlaying = summary.nowPlaying
    val liveChannels = remember(summary) { summary.channels.filter { it.contentType == "live" } }
    // Event-type channels that have a now-playing entry, in summary order, capped at 10. Channels
    // with no entry are dropped by mapNotNull.
    val events = remember(summary) {
        summary.channels
            .filter { it.contentType == "ppv_placeholder" }
            .mapNotNull { channel -> nowPlaying[channel.id]?.let { channel to it } }
            .take(10)
    }
    // Live sports channels with a current entry, ordered by start time and capped at 20. compareBy
    // orders null first, so entries whose startMillis() is null come ahead of all timed ones.
    val liveNow = remember(summary) {
        summary.channels.asSequence()
            .filter { it.contentType == "live" }
            .filter { it.subScope == "sports" }
            .mapNotNull { channel -> nowPlaying[channel.id]?.let { channel to it } }
            .sortedWith(compareBy { it.second.startMillis() })
            .take(20)
            .toList()
    }
    // Unlike liveNow, channels without an entry are kept and paired with null. Sorting by `second
    // == null` puts false first, and the sort is stable. Example: [A(null), B(entry), C(null)]
    // becomes [B, A, C]. A null or blank country yields an empty list.
    val countryLive = remember(summary, country) {
        if (country.isNullOrBlank()) {
            emptyList()
        } else {
            summary.channels.asSequence()
                .filter { it.contentType == "live" }
                .filter { it.countryCode.equals(country, ignoreCase = true) }
                .map { channel -> channel to nowPlaying[channel.id] }
                .sortedWith(compareBy { it.second == null })
                .take(20)
                .toList()
        }
    }
    // Takes the earliest sports entry in the primary country. If none is in that country, it takes
    // the first of liveNow overall. The result is null only when liveNow is empty.
    val featuredLive = remember(summary, country) {
        val candidates = if (!country.isNullOrBlank()) {
            liveNow.filter { it.first.countryCode.equals(country, ignoreCase = true) }.ifEmpty { liveNow }
        } else liveNow
        candidates.firstOrNull()
    }
    // A candidate needs a provider, a content type of "live" or empty, an event-free name and a
    // provider found in premiumProviders. A candidate with a now-playing entry is preferred,
    // otherwise the first candidate is paired with a null entry, and the result is null when no
    // candidate exists.
    val featuredPremium: Pair<TvChannel, EpgEntry?>? = remember(summary) {
        val premium = summary.channels.filter { channel ->
            val provider = channel.provider
            if (provider != null && (channel.contentType == "live" || channel.contentType.isEmpty())) {
                // Pay-per-view and one-off event channels never count as premium picks.
                val upper = channel.name.uppercase()
                // The checks run on the upper-cased name with spaces included. "BOX PPV 3" matches
                // " PPV ", "PPV1" matches none of the PPV patterns, and "SPORTS EVENT 12" matches
                // " EVENT 1".
                val isEvent = upper.contains(" PPV ") || upper.startsWith("PPV ") || upper.endsWith(" PPV") ||
                    upper.contains("[EVENT ONLY]") || upper.contains(" EVENT 0") ||
                    upper.contains(" EVENT 1") || upper.contains(" EVENT 2")
                // The provider comparison ignores case, so a lower-case provider from the summary
                // still matches.
                !isEvent && premiumProviders.any { it.equals(provider, ignoreCase = true) }
            } else false
        }
        // Picks the first premium channel, in summary order, that has a now-playing entry.
        val withEntry: Pair<TvChannel, EpgEntry?>? =
            premium.mapNotNull { channel -> nowPlaying[channel.id]?.let { channel to it } }.firstOrNull()
        // Fallback with a null entry, so the premium card still shows. FeaturedRow then gives it a
        // fixed label instead of a time range.
        withEntry ?: premium.firstOrNull()?.let { it to null }
    }
    // Keeps categories with at least 30 channels, largest first, at most 15. Example: {News:120,
    // Kids:25, Sports:80} gives [(News,120), (Sports,80)]. Ties keep the map's iteration order
    // because the sort is stable.
    val categories = remember(summary) {
        summary.categoryCounts
            .filter { it.value >= 30 }
            .toList()
            .sortedWith(compareByDescending { it.second })
            .take(15)
    }
    // Items are emitted in a fixed order: featured row, category chips, event chips, country
    // section, then the sports rail. A skipped section takes no slot and leaves no spacing.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 8.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // This item is always added. FeaturedRow draws nothing when both picks are null.
        item {
            FeaturedRow(featuredLive, featuredPremium, onChannelSelected, Modifier.padding(horizontal = sidePadding))
        }
        if (categories.isNotEmpty()) {
            item { CategoryChipRow(categories, Modifier) }
        }
        if (events.isNotEmpty()) {
            item { PulsingChannelRow(events.map { it.first }, Modifier) }
        }
        // A null or blank primary country shows only the prompt. Any other value shows the header
        // and card row, even when countryLive is empty.
        if (country.isNullOrBlank()) {
            item { CountryPrompt(onChangeCountry, Modifier.padding(horizontal = sidePadding)) }
        } else {
            item {
                CountryHeader(country, countryLive.size, onChangeCountry, Modifier.padding(horizontal = sidePadding))
            }
            // The row appends SwitchCountryButton after the cards, so a country with no live
            // channels still offers a way to switch.
            item { ChannelCardRow(countryLive.map { it.first }, onChannelSelected, onChangeCountry, Modifier) }
        }
        // The header and its rail are added together, only when liveNow has at least one entry.
        if (liveNow.isNotEmpty()) {
            item { SportsHeader(Modifier.padding(horizontal = sidePadding)) }
            item { ChannelRowSection(liveNow.map { it.first }, onChannelSelected, Modifier) }
        }
    }
}

/**
 * A pill-shaped button inside CountryHeader. Because indication is null, the only focus feedback
 * comes from the 5% scale, the surface color and the accent border.
 */
@Composable
internal fun ChangeCountryButton(onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Animates toward 1.05 while focused and back to 1.0, instead of jumping between the two
    // sizes.
    val scale by animateFloatAsState(if (focused) 1.05f else 1.0f, label = "changeBtnScale")
    Row(
        modifier = Modifier
            .scale(scale)
            .clip(RoundedCornerShape(999.dp))
            .background(if (focused) AppColors.SurfaceFocused else AppColors.Surface.copy(alpha = 0.7f))
            .border(
                1.dp,
                if (focused) AppColors.Accent else AppColors.Border.copy(alpha = 0.55f),
                RoundedCornerShape(999.dp),
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "🌍", fontSize = 12.sp)
        Spacer(Modifier.width(6.dp))
        Text(
            text = "Change country",
            color = AppColors.TextPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.width(4.dp))
        Text(text = "\u25be", color = AppColors.Accent, fontSize = 10.sp)
    }
}

/**
 * A fixed 80dp horizontal rail of ChannelCards. Each card shows the channel's provider as its
 * subtitle, and the subtitle is omitted when the provider is null.
 */
@Composable
internal fun ChannelRowSection(channels: List<TvChannel>, onClick: (TvChannel) -> Unit, modifier: Modifier) {
    val sidePadding = LocalDimens.current.screenPadding
    LazyRow(
        modifier = modifier.fillMaxWidth().height(80.dp),
        contentPadding = PaddingValues(horizontal = sidePadding),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each card's click reports the whole TvChannel, and the caller decides what to open.
        items(channels) { channel ->
            ChannelCard(channel.name, channel.provider, onClick = { onClick(channel) })
        }
    }
}

/**
 * A gold-tinted band framed by 1dp gold lines above and below the chips.
 */
@Composable
internal fun CategoryChipRow(categories: List<Pair<String, Int>>, modifier: Modifier) {
    val sidePadding = LocalDimens.current.screenPadding
    Column(modifier = modifier.fillMaxWidth().background(Gold.copy(alpha = 0.05f))) {
        Box(Modifier.fillMaxWidth().height(1.dp).background(Gold.copy(alpha = 0.18f)))
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = sidePadding, top = 10.dp, end = sidePadding, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Destructures each (name, count) pair. A chip is marked selected only when its name
            // appears exactly in streamingServices.
            items(categories) { (name, count) ->
                CategoryChip(name, count, name in streamingServices)
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(Gold.copy(alpha = 0.18f)))
    }
}

/**
 * The card is 160dp wide and fills the parent's height, so its size comes from the rows' fixed
 * 80dp height.
 */
@Composable
internal fun ChannelCard(title: String, subtitle: String?, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val scale by animateFloatAsState(if (focused) 1.03f else 1.0f, label = "cardScale")
    Box(
        modifier = Modifier
            .width(160.dp)
            .fillMaxHeight()
            .scale(scale)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.Surface)
            .border(
                if (focused) 2.dp else 1.dp,
                if (focused) AppColors.Accent else AppColors.Border.copy(alpha = 0.55f),
                RoundedCornerShape(8.dp),
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
    ) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
            Text(
                text = title,
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
            // With no subtitle, the spacer and second line are skipped and the title is centered
            // on its own.
            if (subtitle != null) {
                Spacer(Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    color = AppColors.TextSecondary,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Example: country "de" with count 12 reads "LIVE IN GERMANY NOW · 12 channels". An unknown code
 * such as "xx" shows as "XX". The count is whatever the caller passes, and ChannelGrid passes
 * countryLive.size, which is capped at 20.
 */
@Composable
internal fun CountryHeader(country: String, count: Int, onChangeCountry: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(top = 12.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = countryFlag(country), fontSize = 14.sp)
        // Trimming and upper-casing first lets lower-case or padded codes still hit the
        // countryNames keys.
        val code = country.uppercase().trim()
        val name = (countryNames[code] ?: code).uppercase()
        Text(
            text = "LIVE IN $name NOW",
            color = AppColors.Accent,
            fontSize = 10.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 1.6.sp,
            style = MaterialTheme.typography.labelSmall,
        )
        Text(
            text = "· $count channels · your primary country",
            color = AppColors.TextMuted,
            letterSpacing = 0.4.sp,
            style = MaterialTheme.typography.labelSmall,
        )
        // The weighted spacer takes the remaining width and pushes the change button to the far
        // right.
        Spacer(Modifier.weight(1f))
        ChangeCountryButton(onChangeCountry)
    }
}

/**
 * Same layout as ChannelRowSection, plus a trailing SwitchCountryButton after the last card.
 */
@Composable
internal fun ChannelCardRow(
    channels: List<TvChannel>,
    onChannelClick: (TvChannel) -> Unit,
    onSwitchCountry: () -> Unit,
    modifier: Modifier,
) {
    val sidePadding = LocalDimens.current.screenPadding
    LazyRow(
        modifier = modifier.fillMaxWidth().height(80.dp),
        contentPadding = PaddingValues(horizontal = sidePadding),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(channels) { channel ->
            ChannelCard(channel.name, channel.provider, onClick = { onChannelClick(channel) })
        }
        // Added after the cards as a separate item, so it appears even when the channel list is
        // empty.
        item { SwitchCountryButton(onSwitchCountry) }
    }
}

/**
 * Has two looks. With no country, it uses a solid accent with OnAccent text and "Pick a country".
 * With a country, it uses a faint accent tint with primary text, the country's name and its flag.
 */
@Composable
internal fun CountryPill(country: String?, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val scale by animateFloatAsState(if (focused) 1.05f else 1.0f, label = "countryScale")
    val isEmpty = country.isNullOrBlank()
    // Example: with no country and focus it uses AccentBright, and with a country and no focus it
    // uses Accent at 0.14 alpha.
    val background = when {
        isEmpty && focused -> AppColors.AccentBright
        isEmpty -> AppColors.Accent
        focused -> AppColors.Accent.copy(alpha = 0.22f)
        else -> AppColors.Accent.copy(alpha = 0.14f)
    }
    val textColor = if (isEmpty) AppColors.OnAccent else AppColors.TextPrimary
    val borderColor = when {
        isEmpty -> AppColors.AccentBright
        focused -> AppColors.AccentBright
        else -> AppColors.Accent.copy(alpha = 0.6f)
    }
    val label = if (!isEmpty) {
        // The `!!` relies on isEmpty being false, which rules out null. The compiler cannot carry
        // that check through the isEmpty local.
        val code = country!!.uppercase().trim()
        countryNames[code] ?: code
    } else "Pick a country"
    // Uses the same non-null reasoning as the label, and an invalid code still gets the globe from
    // countryFlag.
    val flag = if (!isEmpty) countryFlag(country!!) else "🌍"
    Row(
        modifier = Modifier
            .scale(scale)
            .height(32.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(background)
            .border(1.dp, borderColor, RoundedCornerShape(999.dp))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = flag, fontSize = 14.sp)
        Spacer(Modifier.width(6.dp))
        Text(
            text = label,
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = "\u25be",
            color = if (isEmpty) AppColors.OnAccent else AppColors.Accent,
            fontSize = 10.sp,
        )
    }
}

/**
 * Shows one event channel name, cut to a single line.
 */
@Composable
internal fun EventChip(text: String) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(AppColors.Surface)
            .border(1.dp, AppColors.Border.copy(alpha = 0.55f), RoundedCornerShape(4.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = AppColors.TextPrimary,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * LaunchedEffect(Unit) starts the loop once and cancels it when this row leaves composition. delay
 * suspends, so the endless loop does not block the UI.
 */
@Composable
internal fun PulsingChannelRow(channels: List<TvChannel>, modifier: Modifier) {
    val sidePadding = LocalDimens.current.screenPadding
    // The loop only flips this target every 800ms. animateFloatAsState then eases the dot's alpha
    // toward it, so the dot fades rather than blinks.
    var pulseTarget by remember { mutableStateOf(1.0f) }
    LaunchedEffect(Unit) {
        while (true) {
            pulseTarget = 0.35f
            delay(800)
            pulseTarget = 1.0f
            delay(800)
        }
    }
    val pulse by animateFloatAsState(pulseTarget, label = "pulse")
    Column(modifier = modifier.fillMaxWidth().background(LiveRed.copy(alpha = 0.05f))) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = sidePadding, top = 10.dp, end = sidePadding, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pulsing dot is the first item of the LazyRow, so it scrolls away together with
            // the chips.
            item {
                Box(Modifier.size(8.dp).alpha(pulse).clip(CircleShape).background(LiveRed))
            }
            items(channels) { channel -> EventChip(channel.name) }
        }
        // Only a bottom divider is drawn here, unlike CategoryChipRow, which draws lines above and
        // below.
        Box(Modifier.fillMaxWidth().height(1.dp).background(LiveRed.copy(alpha = 0.18f)))
    }
}

/**
 * An extension on RowScope because it needs weight to share the row's width. With FeaturedRow's
 * weights of 1.6 and 1.0, the live card takes 1.6/2.6, about 62% of the width left after spacing.
 * A lone card fills the whole row.
 */
@Composable
internal fun RowScope.FeaturedCard(
    weight: Float,
    label: String,
    accent: Color,
    labelColor: Color,
    title: String,
    subtitle: String,
    timeLabel: String,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val scale by animateFloatAsState(if (focused) 1.02f else 1.0f, label = "coverScale")
    val shape = RoundedCornerShape(16.dp)
    // A value comparison of Color, so any accent equal to LiveRed gets the 0.15 tint.
    val tint = if (accent == LiveRed) 0.15f else 0.12f
    val backdrop = Brush.linearGradient(listOf(accent.copy(alpha = tint), AppColors.Background))
    // The scrim stays transparent down to 66% of the height, then darkens to 60% black at the
    // bottom, behind the time label.
    val scrim = Brush.verticalGradient(
        0.0f to Color.Transparent,
        0.66f to Color.Transparent,
        1.0f to Color.Black.copy(alpha = 0.6f),
    )
    // The glow is chained before clip, so the shadow is drawn around the rounded shape rather than
    // cut off by it.
    val glow = if (focused) {
        Modifier.shadow(20.dp, shape, ambientColor = AppColors.Accent, spotColor = AppColors.Accent)
    } else Modifier
    Box(
        modifier = Modifier
            .weight(weight)
            .fillMaxHeight()
            .scale(scale)
            .then(glow)
            .clip(shape)
            .background(backdrop)
            .background(scrim)
            .border(
                if (focused) 3.dp else 1.dp,
                if (focused) AppColors.Accent else AppColors.Accent.copy(alpha = 0.25f),
                shape,
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(22.dp),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .shadow(
                        2.dp,
                        RoundedCornerShape(6.dp),
                        ambientColor = accent.copy(alpha = 0.4f),
                        spotColor = accent.copy(alpha = 0.4f),
                    )
                    .clip(RoundedCornerShape(6.dp))
                    .background(accent)
                    .padding(horizontal = 12.dp, vertical = 5.dp),
            ) {
                Text(
                    text = label,
                    color = labelColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 1.2.sp,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = title,
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = (-0.5).sp,
                maxLines = 2,
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = subtitle,
                color = AppColors.TextSecondary,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(Modifier.weight(1f))
            // Focus swaps the time label for the watch prompt, so timeLabel is visible only while
            // the card is unfocused.
            if (focused) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "\u25b6",
                        color = AppColors.Accent,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "WATCH NOW",
                        color = AppColors.Accent,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 1.6.sp,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
            } else {
                Text(
                    text = timeLabel,
                    color = AppColors.TextPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
    }
}

/**
 * The live pick always carries an entry, while the premium pick may not, which is why the two
 * branches fall back differently.
 */
@Composable
internal fun FeaturedRow(
    live: Pair<TvChannel, EpgEntry>?,
    premium: Pair<TvChannel, EpgEntry?>?,
    onChannelClick: (TvChannel) -> Unit,
    modifier: Modifier,
) {
    // Returning before the Row avoids leaving an empty 240dp gap when neither pick exists.
    if (live == null && premium == null) return
    Row(
        modifier = modifier.fillMaxWidth().height(240.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (live != null) {
            val channel = live.first
            val entry = live.second
            // A blank programme title falls back to the channel name.
            val title = entry.title.ifBlank { channel.name }
            val provider = channel.provider
            // Example: channel "Sports 1" with provider "Acme" gives "Sports 1 · Acme". A null
            // provider, or one equal to the name, adds nothing.
            val providerSuffix = if (provider != null && provider != channel.name) " · $provider" else ""
            FeaturedCard(
                1.6f,
                "LIVE NOW",
                LiveRed,
                Color.White,
                title,
                channel.name + providerSuffix,
                timeRangeLabel(entry),
                onClick = { onChannelClick(channel) },
            )
        }
        if (premium != null) {
            val channel = premium.first
            val entry = premium.second
            // Uses the entry title unless the entry is missing or its title is blank, and then
            // uses the channel name.
            val title = entry?.title?.let { if (it.isBlank()) channel.name else it } ?: channel.name
            // The subtitle is the provider when present, otherwise the channel name.
            val provider = channel.provider ?: channel.name
            // Without an entry there is no time to format, so the fixed text is shown instead.
            val timeLabel = if (entry != null) timeRangeLabel(entry) else "Featured picks tonight"
            FeaturedCard(
                1.0f,
                "PREMIUM",
                Gold,
                Color.Black,
                title,
                provider,
                timeLabel,
                onClick = { onChannelClick(channel) },
            )
        }
    }
}

/**
 * Formats start and stop times in the device's default locale and time zone. Example: a programme
 * that started at 7:30 PM and stops in 95 minutes gives "Started 7:30pm · 1h 35m remaining".
 */
internal fun timeRangeLabel(entry: EpgEntry): String {
    val start = entry.startMillis()
    val stop = entry.stopMillis()
    val now = System.currentTimeMillis()
    val fmt = SimpleDateFormat("h:mma", Locale.getDefault())
    val startStr = start?.let { fmt.format(Date(it)).lowercase() } ?: ""
    val remaining = when {
        // A stop time that is missing or already past drops the remaining part. The label then
        // shows only the start time, or "On now" if that is also missing.
        stop == null || stop <= now -> null
        else -> {
            // Integer division floors the minutes, and maxOf keeps at least 1. With 30 seconds
            // left, the label reads "1m remaining".
            val mins = maxOf((stop - now) / 60_000L, 1L)
            // Example: exactly 60 minutes gives "1h 0m remaining", and 59 gives "59m remaining".
            if (mins < 60) "${mins}m remaining" else "${mins / 60}h ${mins % 60}m remaining"
        }
    }
    // With both parts missing, the joined string is empty and ifBlank supplies "On now".
    return listOfNotNull(
        startStr.takeIf { it.isNotBlank() }?.let { "Started $it" },
        remaining,
    ).joinToString(" · ").ifBlank { "On now" }
}

/**
 * Takes a FocusRequester so SignOutDialog can give this option initial focus, which makes the
 * choice that keeps the session the default.
 */
@Composable
internal fun KeepSignedInButton(onClick: () -> Unit, focusRequester: FocusRequester) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val background = if (focused) AppColors.Accent else AppColors.Accent.copy(alpha = 0.14f)
    val textColor = if (focused) AppColors.OnAccent else AppColors.Accent
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(background)
            .border(1.dp, AppColors.Accent, RoundedCornerShape(999.dp))
            .focusRequester(focusRequester)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 22.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "Keep signed in",
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Builds a short suffix. Hours are floored and minutes dropped, so 119 minutes gives " · 1h" and
 * 45 gives " · 45m". A null or past stop time gives "".
 */
internal fun remainingLabel(entry: EpgEntry): String {
    val stop = entry.stopMillis() ?: return ""
    val now = System.currentTimeMillis()
    return if (stop > now) {
        val mins = maxOf((stop - now) / 60_000L, 1L)
        if (mins < 60) " · ${mins}m" else " · ${mins / 60}h"
    } else ""
}

/**
 * A full-width call to action shown in place of the country section. Clickable sits before the
 * padding, so the whole card opens the picker.
 */
@Composable
internal fun CountryPrompt(onClick: () -> Unit, modifier: Modifier) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val scale by animateFloatAsState(if (focused) 1.02f else 1.0f, label = "promptScale")
    Row(
        modifier = modifier
            .fillMaxWidth()
            .scale(scale)
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.Accent.copy(alpha = 0.1f))
            .border(
                if (focused) 2.dp else 1.dp,
                if (focused) AppColors.AccentBright else AppColors.Accent.copy(alpha = 0.45f),
                RoundedCornerShape(10.dp),
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "🌍", fontSize = 22.sp)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Pick a primary country",
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = "Home will scope Live-Now rails, top-nav chip, and the guide to that country.",
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Text(
            text = "Open picker ▸",
            color = AppColors.Accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * The button is transparent until focused, then gets a faint danger tint. The red text marks it as
 * the destructive choice.
 */
@Composable
internal fun SignOutButton(onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val background = if (focused) AppColors.Danger.copy(alpha = 0.12f) else Color.Transparent
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(background)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "Sign out & delete data",
            color = AppColors.Danger,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Reads the selected countries straight from the application object, and the cast throws unless
 * the application is LanvetecApp. It shows up to three distinct selected flags followed by the
 * globe, so with no selection only the globe appears.
 */
@Composable
internal fun SwitchCountryButton(onClick: () -> Unit) {
    val context = LocalContext.current
    val app = remember { context.applicationContext as LanvetecApp }
    // The initial empty list means the first frame shows only the globe until the flow emits.
    val selected by app.countries.selectedCountries.collectAsState(initial = emptyList())
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val scale by animateFloatAsState(if (focused) 1.03f else 1.0f, label = "switchScale")
    // Distinct runs before take, so duplicates do not use up slots. Example: ["DE", "DE", "FR"]
    // shows the DE flag, the FR flag and the globe.
    val flags = (selected.distinct().take(3).map { countryFlag(it) } + "🌍").joinToString(" ")
    Box(
        modifier = Modifier
            .width(140.dp)
            .fillMaxHeight()
            .scale(scale)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.Accent.copy(alpha = 0.08f))
            .border(
                if (focused) 2.dp else 1.dp,
                if (focused) AppColors.AccentBright else AppColors.Accent.copy(alpha = 0.4f),
                RoundedCornerShape(8.dp),
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = flags, fontSize = 14.sp)
            Spacer(Modifier.height(4.dp))
            Text(
                text = "SWITCH COUNTRY",
                color = AppColors.Accent,
                fontSize = 9.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 1.1.sp,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Focus is requested on the keep-signed-in button when the dialog first composes. runCatching
 * absorbs the exception requestFocus throws if the requester is not attached yet, and in that case
 * focus does not move.
 */
@Composable
internal fun SignOutDialog(playlistTitle: String?, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    // Back or an outside dismissal runs onDismiss, the same path as the keep-signed-in button.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.Surface)
                .padding(28.dp),
        ) {
            Text(text = "Sign out and delete data?", color = AppColors.TextPrimary, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(16.dp))
            // A null playlist title falls back to "this playlist" in the message.
            Text(
                text = "This will sign out of ${playlistTitle ?: "this playlist"} and remove all stored data (session token, favorites, pairing). You'll need to re-pair from your phone to sign back in. Your IPTV provider account itself is not affected.",
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(20.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                KeepSignedInButton(onDismiss, focusRequester)
                Spacer(Modifier.width(12.dp))
                SignOutButton(onConfirm)
            }
        }
    }
}

/**
 * Passes Home as the current screen to TopNavBar and supplies CountryPill as its content lambda.
 */
@Composable
internal fun HomeTabs(
    playlistName: String?,
    countryCode: String?,
    onNavTab: (Screen?) -> Unit,
    onSignOut: () -> Unit,
    onCountry: () -> Unit,
) {
    TopNavBar(Screen.Home, playlistName, onNavTab, onSignOut) {
        CountryPill(countryCode, onCountry)
    }
}

@Composable
fun HomeScreen(
    api: TvApi,
    auth: AuthStore,
    accountStatus: AccountStatusRepository,
    onOpenLive: (Int?) -> Unit,
    onNavTab: (Screen?) -> Unit,
    session: SessionManager,
    onOpenCountryPicker: () -> Unit = {},
) {
    val ctx = LocalContext.current
    // The cast throws unless the application object is the app's own application class, and the
    // country flows and payload store are read from it.
    val app = remember { ctx.applicationContext as LanvetecApp }
    // viewModel() returns the instance already stored for this owner, so the factory runs only on
    // the first call. A later api value is not passed to an existing LiveGuideViewModel.
    val viewModel: LiveGuideViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LiveGuideViewModel(api, app.livePayloadStore) as T
        },
    )
    // The view model's state decides the content under the nav bar, and a new value recomposes the
    // screen.
    val uiState by viewModel.state.collectAsState()
    val playlist by auth.pairedPlaylist.collectAsState(initial = null)
    // Remembering on accountStatus means statusFlow() is called once per repository. Without it,
    // each recomposition would get a fresh flow and restart collection.
    val status by remember(accountStatus) { accountStatus.statusFlow() }.collectAsState(initial = null)
    // No initial value is given, so requestTime is a StateFlow. Its value is passed to ChannelGrid
    // as `now`.
    val now by api.requestTime.collectAsState()
    var showSignOut by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val primaryCountry by app.countries.primaryCountry.collectAsState(initial = null)
    val selectedCountries by app.countries.selectedCountries.collectAsState(initial = emptyList())
    var showPicker by remember { mutableStateOf(false) }
    // Both the nav bar pill and the grid's prompt and buttons use this, so the outer callback is
    // notified and the local picker opens in one step.
    val openPicker = {
        onOpenCountryPicker()
        showPicker = true
    }
    Box(modifier = Modifier.fillMaxSize().background(AppColors.Background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            val playlistName = playlist?.title
            HomeTabs(playlistName, primaryCountry, onNavTab, onSignOut = { showSignOut = true }, onCountry = openPicker)
            if (showSignOut) {
                SignOutDialog(
                    playlist?.title,
                    onDismiss = { showSignOut = false },
                    onConfirm = {
                        showSignOut = false
                        scope.launch { session.signOut() }
                    },
                )
            }
            // The when covers the three HomeUiState cases: a loading text, an error view and the
            // channel grid.
            when (val state = uiState) {
                is HomeUiState.Loading -> Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 40.dp),
                ) {
                    Text(
                        text = "Loading Home…",
                        color = AppColors.TextSecondary,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                is HomeUiState.Error -> Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 40.dp),
                ) {
                    // Retry calls the view model's load directly.
                    ErrorState(state.message, viewModel::load)
                }
                is HomeUiState.Ready -> ChannelGrid(state.summary, primaryCountry, now, status, { onOpenLive(it.id) }, openPicker)
            }
        }
        // Drawn after the Column inside the Box. If uiState is not Ready, summary is null, so the
        // picker opens with no regions, no counts and no groups.
        if (showPicker) {
            val summary = (uiState as? HomeUiState.Ready)?.summary
            val regions = summary?.regions ?: emptyList()
            val channels = summary?.channels ?: emptyList()
            // Builds region → country code → channel count, skipping channels whose code is null
            // or blank. Example: three "Europe" channels coded DE, DE and FR give {Europe: {DE: 2,
            // FR: 1}}. It is recomputed only when the channel list changes.
            val countsByRegion = remember(channels) {
                val map = HashMap<String, HashMap<String, Int>>()
                for (channel in channels) {
                    val countryCode = channel.countryCode?.takeUnless { it.isBlank() } ?: continue
                    val byCountry = map.getOrPut(channel.region) { HashMap() }
                    byCountry[countryCode] = (byCountry[countryCode] ?: 0) + 1
                }
                map
            }
            // A channel counts once even if it matches several tests: a bucket containing
            // "Kurdish", or a name containing any of the three substrings, all case-insensitive.
            val kurdishCount = channels.count {
                it.regionBucket.contains("Kurdish", ignoreCase = true) ||
                    it.name.contains("Rudaw", ignoreCase = true) ||
                    it.name.contains("Kurdmax", ignoreCase = true) ||
                    it.name.contains("Kurdistan", ignoreCase = true)
            }
            val exYugoslav = setOf("RS", "HR", "BA", "SI", "ME", "MK")
            // A null countryCode is never in the set, so uncoded channels are not counted.
            val exYugoslavCount = channels.count { it.countryCode in exYugoslav }
            val caribbean = setOf("JM", "HT", "DO", "CU", "PR", "TT", "BS", "BB", "GD", "LC")
            val caribbeanCount = channels.count { it.countryCode in caribbean }
            val espanolCount = channels.count { it.subScope == "espanol" }
            // Groups appear only with a count above zero, in this fixed order, so the picker may
            // receive an empty list.
            val regionGroups = listOfNotNull(
                if (kurdishCount > 0) RegionGroup("kurdish", "Kurdish", "\u262a", kurdishCount) else null,
                if (exYugoslavCount > 0) {
                    RegionGroup("exyu", "Ex-Yugoslav", "\ud83c\uddf7\ud83c\uddf8", exYugoslavCount)
                } else null,
                if (caribbeanCount > 0) {
                    RegionGroup("caribbean", "Caribbean", "\ud83c\udfdd", caribbeanCount)
                } else null,
                if (espanolCount > 0) {
                    RegionGroup("espanol", "En Español", "\ud83c\udf10", espanolCount)
                } else null,
            )
            // Counts content types by exact string. The event group's id "live_events" differs
            // from the "ppv_placeholder" type it counts.
            val loopCount = channels.count { it.contentType == "loop_247" }
            val movieCount = channels.count { it.contentType == "movie_collection" }
            val eventCount = channels.count { it.contentType == "ppv_placeholder" }
            val seasonalCount = channels.count { it.contentType == "seasonal" }
            val contentTypes = listOfNotNull(
                if (loopCount > 0) {
                    ContentTypeGroup("loop_247", loopCount, "24/7 Reruns", "\ud83d\udcfc", null)
                } else null,
                if (movieCount > 0) {
                    ContentTypeGroup("movie_collection", movieCount, "Movie Marathons", "\ud83c\udfac", null)
                } else null,
                if (eventCount > 0) {
                    ContentTypeGroup("live_events", eventCount, "Live Events", "\ud83c\udfc6", "when firing")
                } else null,
                if (seasonalCount > 0) {
                    ContentTypeGroup("seasonal", seasonalCount, "Seasonal", "\ud83d\udd4c", "in-season only")
                } else null,
            )
            // The callbacks are positional. The first sets the primary country and closes the
            // picker, the one taking a code near the end toggles a country's selection, and the
            // last closes the picker.
            CountryPickerDialog(
                regions,
                selectedCountries,
                countsByRegion,
                regionGroups,
                contentTypes,
                { code ->
                    scope.launch { app.countries.setPrimaryCountry(code) }
                    // The picker closes right after launching setPrimaryCountry, without waiting
                    // for it to finish. The primaryCountry value updates once its flow emits.
                    showPicker = false
                },
                {},
                {},
                {},
                { code -> scope.launch { app.countries.toggleCountry(code) } },
                { showPicker = false },
            )
        }
    }
}
