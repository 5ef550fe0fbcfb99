package app.picker

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppColors
import com.lanvetec.tv.data.models.TvRegion
import java.text.NumberFormat
import java.util.Locale

/** A group of countries shown as one card of the picker (diaspora regions such as Caribbean). */
data class RegionGroup(val id: String, val label: String, val emoji: String, val count: Int)

/** A kind of channel shown as one card of the picker (24/7 reruns, live events …). */
data class ContentTypeGroup(val id: String, val count: Int, val title: String, val emoji: String, val subtitle: String?) {
    /** The short form: id, title, emoji and count, with no subtitle. */
    constructor(id: String, title: String, emoji: String, count: Int) : this(id, count, title, emoji, null)
}

/** Display names by upper-case two-letter country code ("GB" and "UK" both name the UK). */
val COUNTRY_NAMES: Map<String, String> = mapOf(
    "US" to "USA", "GB" to "UK", "UK" to "UK", "CA" to "Canada", "MX" to "Mexico", "BR" to "Brazil",
    "AR" to "Argentina", "FR" to "France", "DE" to "Germany", "IT" to "Italy", "ES" to "Spain",
    "PT" to "Portugal", "NL" to "Netherlands", "BE" to "Belgium", "CH" to "Switzerland", "AT" to "Austria",
    "SE" to "Sweden", "NO" to "Norway", "DK" to "Denmark", "FI" to "Finland", "PL" to "Poland",
    "CZ" to "Czechia", "SK" to "Slovakia", "HU" to "Hungary", "RO" to "Romania", "BG" to "Bulgaria",
    "GR" to "Greece", "TR" to "Turkey", "RU" to "Russia", "UA" to "Ukraine", "RS" to "Serbia",
    "HR" to "Croatia", "SI" to "Slovenia", "BA" to "Bosnia", "MK" to "N. Macedonia", "AL" to "Albania",
    "IE" to "Ireland", "IS" to "Iceland", "SA" to "Saudi Arabia", "AE" to "UAE", "EG" to "Egypt",
    "MA" to "Morocco", "DZ" to "Algeria", "TN" to "Tunisia", "LB" to "Lebanon", "JO" to "Jordan",
    "IQ" to "Iraq", "IR" to "Iran", "SY" to "Syria", "PS" to "Palestine", "IL" to "Israel", "QA" to "Qatar",
    "KW" to "Kuwait", "BH" to "Bahrain", "OM" to "Oman", "YE" to "Yemen", "IN" to "India",
    "PK" to "Pakistan", "BD" to "Bangladesh", "LK" to "Sri Lanka", "CN" to "China", "HK" to "Hong Kong",
    "TW" to "Taiwan", "JP" to "Japan", "KR" to "S. Korea", "VN" to "Vietnam", "TH" to "Thailand",
    "MY" to "Malaysia", "SG" to "Singapore", "PH" to "Philippines", "ID" to "Indonesia", "AU" to "Australia",
    "NZ" to "New Zealand", "ZA" to "South Africa", "NG" to "Nigeria", "KE" to "Kenya", "ET" to "Ethiopia",
    "GH" to "Ghana", "SN" to "Senegal", "CI" to "Ivory Coast", "CM" to "Cameroon", "CO" to "Colombia",
    "VE" to "Venezuela", "PE" to "Peru", "CL" to "Chile", "EC" to "Ecuador", "UY" to "Uruguay",
    "PY" to "Paraguay", "CU" to "Cuba", "DO" to "Dominican Rep.", "PR" to "Puerto Rico", "HT" to "Haiti",
    "JM" to "Jamaica", "TT" to "Trinidad", "LT" to "Lithuania", "LV" to "Latvia", "EE" to "Estonia",
    "AZ" to "Azerbaijan", "AM" to "Armenia", "GE" to "Georgia", "MT" to "Malta", "CY" to "Cyprus",
    "CR" to "Costa Rica", "PA" to "Panama", "GT" to "Guatemala", "HN" to "Honduras", "SV" to "El Salvador",
    "NI" to "Nicaragua", "BO" to "Bolivia", "SD" to "Sudan", "MG" to "Madagascar", "TZ" to "Tanzania",
    "UG" to "Uganda", "RW" to "Rwanda", "ZW" to "Zimbabwe", "ZM" to "Zambia", "NP" to "Nepal",
    "AF" to "Afghanistan",
)

/** The pinned-card colours: a dark amber card, a gold border and a gold name. */
private val PinnedBackground = Color(0xFF201A0A)
private val PinnedBorder = Color(0xFFB89736)
private val PinnedName = Color(0xFFE9C46A)

/**
 * The country picker: pinned countries with an "All World" card, region chips, the countries of the
 * chosen region, then the diaspora and content groups. The first card takes the focus when it opens;
 * BACK closes it.
 */
@Composable
fun CountryPickerDialog(
    regions: List<TvRegion>,
    pinnedCountryCodes: List<String>,
    channelsByRegionCountry: Map<String, Map<String, Int>>,
    diasporaGroups: List<RegionGroup>,
    contentGroups: List<ContentTypeGroup>,
    onPickCountry: (String) -> Unit,
    onPickRegion: (String) -> Unit,
    onPickDiaspora: (RegionGroup) -> Unit,
    onPickContent: (ContentTypeGroup) -> Unit,
    onTogglePin: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only regions with channels take part: in the sort, the total and the first selection.
    val sortedRegions = remember(regions) { regions.filter { it.count > 0 }.sortedBy { it.sort } }
    val totalChannels = remember(sortedRegions) { sortedRegions.sumOf { it.count } }
    // Re-created when the regions change, so the selection goes back to the first region.
    val selectedRegion = remember(sortedRegions) { mutableStateOf(sortedRegions.firstOrNull()?.code ?: "") }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        // The dialog composes its window after this starts, and the grids their cards at their first
        // layout: until the first card is there, requestFocus throws, so try again on the next frames.
        repeat(60) {
            if (runCatching { focusRequester.requestFocus() }.isSuccess) return@LaunchedEffect
            withFrameNanos { }
        }
    }
    BackHandler(true, onDismiss)
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        PickerContent(
            modifier, sortedRegions, totalChannels, selectedRegion, onPickRegion, channelsByRegionCountry,
            pinnedCountryCodes, focusRequester, onPickCountry, onTogglePin, diasporaGroups, onPickDiaspora,
            contentGroups, onPickContent,
        )
    }
}

/** The picker's panel: the header over a scrolling column of the sections. */
@Composable
fun PickerContent(
    modifier: Modifier,
    sortedRegions: List<TvRegion>,
    totalChannels: Int,
    selectedRegion: MutableState<String>,
    onPickRegion: (String) -> Unit,
    channelsByRegionCountry: Map<String, Map<String, Int>>,
    pinnedCountryCodes: List<String>,
    focusRequester: FocusRequester,
    onPickCountry: (String) -> Unit,
    onTogglePin: (String) -> Unit,
    diasporaGroups: List<RegionGroup>,
    onPickDiaspora: (RegionGroup) -> Unit,
    contentGroups: List<ContentTypeGroup>,
    onPickContent: (ContentTypeGroup) -> Unit,
) {
    // Channels per country over all regions, by normalised code.
    val channelsByCountry = remember(channelsByRegionCountry) {
        val counts = HashMap<String, Int>()
        for (byCountry in channelsByRegionCountry.values) {
            for ((code, count) in byCountry) {
                if (count <= 0 || code.isBlank()) continue
                val key = code.trim().uppercase(Locale.ROOT)
                counts[key] = (counts[key] ?: 0) + count
            }
        }
        counts
    }
    val selected = selectedRegion.value
    // The "All" chip selects "": every region is shown.
    val shownRegions = if (selected.isEmpty()) sortedRegions else sortedRegions.filter { it.code == selected }
    Column(
        modifier
            .fillMaxWidth(0.94f)
            .fillMaxHeight(0.94f)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.Background)
            .border(1.dp, AppColors.Outline.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        PickerHeader()
        Spacer(Modifier.height(10.dp))
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            PinnedSection(pinnedCountryCodes, channelsByCountry, totalChannels, focusRequester, onPickCountry, onTogglePin)
            Spacer(Modifier.height(14.dp))
            RegionChipRow(sortedRegions, totalChannels, selected) { code ->
                selectedRegion.value = code
                onPickRegion(code)
            }
            for (region in shownRegions) {
                Spacer(Modifier.height(14.dp))
                RegionSection(region, channelsByRegionCountry[region.code] ?: emptyMap(), pinnedCountryCodes, onPickCountry, onTogglePin)
            }
            if (diasporaGroups.isNotEmpty()) {
                Spacer(Modifier.height(14.dp))
                DiasporaGrid(diasporaGroups, onPickDiaspora)
            }
            if (contentGroups.isNotEmpty()) {
                Spacer(Modifier.height(14.dp))
                ContentGrid(contentGroups, onPickContent)
            }
        }
    }
}

/** The title and the key hint. */
@Composable
fun PickerHeader() {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            "PICK WHAT TO WATCH",
            Modifier.weight(1f),
            color = AppColors.TextPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.5.sp,
        )
        Text(
            "D-pad \u00b7 OK to select \u00b7 \u2605 to pin \u00b7 BACK to close",
            color = AppColors.TextMuted,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/** A section title in the accent colour, with an optional subtitle after it. */
@Composable
fun SectionHeader(title: String, subtitle: String? = null) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = AppColors.Accent, fontSize = 8.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.3.sp)
        if (!subtitle.isNullOrBlank()) {
            Spacer(Modifier.width(6.dp))
            Text(
                subtitle,
                color = AppColors.TextTertiary,
                fontSize = 8.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.6.sp,
            )
        }
    }
}

/** Height of a grid of [items] cells in [columns] columns of [rowHeight], never below one row. */
private fun gridHeight(items: Int, columns: Int, rowHeight: Int) =
    maxOf(((items + columns - 1) / columns * rowHeight).dp, rowHeight.dp)

/**
 * The pinned countries in four columns, followed by the "All World" card. The first card (the
 * "All World" card when nothing is pinned) holds [focusRequester].
 */
@Composable
fun PinnedSection(
    pinnedCountries: List<String>,
    channelsByCountry: Map<String, Int>,
    totalChannels: Int,
    focusRequester: FocusRequester,
    onPickCountry: (String) -> Unit,
    onTogglePin: (String) -> Unit,
) {
    SectionHeader("\u2b50 YOUR COUNTRIES", "\u2014 pinned, always visible")
    Spacer(Modifier.height(6.dp))
    LazyVerticalGrid(
        GridCells.Fixed(4),
        Modifier.fillMaxWidth().height(gridHeight(pinnedCountries.size + 1, 4, 60)),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        itemsIndexed(pinnedCountries, key = { _, code -> "pin_$code" }) { index, code ->
            val upper = code.trim().uppercase(Locale.ROOT)
            CountryCard(
                toFlagEmoji(code),
                COUNTRY_NAMES[upper] ?: upper,
                channelsByCountry[upper] ?: 0,
                pinned = true,
                onSelect = { onPickCountry(code) },
                onTogglePin = { onTogglePin(code) },
                modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
            )
        }
        item(key = "__all_world__") {
            // "All World" picks no country: the blank code.
            AllWorldCard(
                totalChannels,
                { onPickCountry("") },
                if (pinnedCountries.isEmpty()) Modifier.focusRequester(focusRequester) else Modifier,
            )
        }
    }
}

/**
 * One region: "<emoji> <LABEL> — N countries" over its countries in eight columns, most channels
 * first. Codes are upper-cased and trimmed, and their counts summed. Draws nothing when no country
 * of the region has channels.
 */
@Composable
fun RegionSection(
    region: TvRegion,
    channels: Map<String, Int>,
    pinnedCountryCodes: List<String>,
    onPickCountry: (String) -> Unit,
    onTogglePin: (String) -> Unit,
) {
    val countries = remember(region.code, channels) {
        val totals = LinkedHashMap<String, Int>()
        for ((code, count) in channels) {
            if (count <= 0 || code.isBlank()) continue
            val key = code.uppercase(Locale.ROOT).trim()
            totals[key] = (totals[key] ?: 0) + count
        }
        // Stable: codes with equal totals keep their first-seen order.
        totals.entries.sortedByDescending { it.value }.map { it.key to it.value }
    }
    if (countries.isEmpty()) return
    val pinned = remember(pinnedCountryCodes) { pinnedCountryCodes.map { it.trim().uppercase(Locale.ROOT) }.toSet() }
    SectionHeader(
        "${regionEmoji(region.code, region.label)} ${region.label.uppercase(Locale.ROOT)}".trim(),
        "\u2014 ${countries.size} countries",
    )
    Spacer(Modifier.height(6.dp))
    LazyVerticalGrid(
        GridCells.Fixed(8),
        Modifier.fillMaxWidth().height(gridHeight(countries.size, 8, 52)),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        items(countries, key = { it.first }) { (code, count) ->
            CountryCard(
                toFlagEmoji(code),
                COUNTRY_NAMES[code] ?: code,
                count,
                pinned = code in pinned,
                onSelect = { onPickCountry(code) },
                onTogglePin = { onTogglePin(code) },
                compact = true,
            )
        }
    }
}

/** "🌐 DIASPORA & ETHNIC": one card per group, four columns. */
@Composable
fun DiasporaGrid(diaspora: List<RegionGroup>, onSelect: (RegionGroup) -> Unit) {
    SectionHeader("\ud83c\udf10 DIASPORA & ETHNIC")
    Spacer(Modifier.height(6.dp))
    LazyVerticalGrid(
        GridCells.Fixed(4),
        Modifier.fillMaxWidth().height(gridHeight(diaspora.size, 4, 60)),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        items(diaspora, key = { it.id }) { group ->
            ContentCard(group.emoji, group.label, formatCount(group.count)) { onSelect(group) }
        }
    }
}

/** "📼 CONTENT — aggregators, not channels": one card per kind, four columns. */
@Composable
fun ContentGrid(content: List<ContentTypeGroup>, onSelect: (ContentTypeGroup) -> Unit) {
    SectionHeader("\ud83d\udcfc CONTENT", "\u2014 aggregators, not channels")
    Spacer(Modifier.height(6.dp))
    LazyVerticalGrid(
        GridCells.Fixed(4),
        Modifier.fillMaxWidth().height(gridHeight(content.size, 4, 60)),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        items(content, key = { it.id }) { group ->
            val subtitle = listOfNotNull(formatCount(group.count), group.subtitle).joinToString(" \u00b7 ")
            ContentCard(group.emoji, group.title, subtitle) { onSelect(group) }
        }
    }
}

/** The card styling all picker cards share: focused cards grow to 1.05, lift and get a 2 dp border. */
private fun Modifier.pickerCard(focused: Boolean, background: Color, border: Color): Modifier {
    val shape = RoundedCornerShape(8.dp)
    return scale(if (focused) 1.05f else 1f)
        .shadow(if (focused) 6.dp else 0.dp, shape)
        .clip(shape)
        .background(background)
        .border(if (focused) 2.dp else 1.dp, border, shape)
}

/**
 * A country: flag, name and channel count. OK picks it; holding OK (or a long press) toggles its
 * pin. A pinned card is amber with "★ " before the name, unless focused.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CountryCard(
    flag: String,
    name: String,
    channelCount: Int,
    pinned: Boolean,
    onSelect: () -> Unit,
    onTogglePin: () -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val background = when {
        focused -> AppColors.Accent.copy(alpha = 0.22f)
        pinned -> PinnedBackground
        else -> AppColors.Surface.copy(alpha = 0.55f)
    }
    val border = when {
        focused -> AppColors.AccentBright
        pinned -> PinnedBorder.copy(alpha = 0.55f)
        else -> AppColors.Outline.copy(alpha = 0.55f)
    }
    // Set while OK is held after the pin fired, so the release does not also pick the country.
    val holding = remember { mutableStateOf(false) }
    Column(
        modifier
            .pickerCard(focused, background, border)
            .onPreviewKeyEvent { event ->
                val isSelectKey = event.key == Key.DirectionCenter || event.key == Key.Enter
                when {
                    !isSelectKey -> false
                    // A held key repeats its KeyDown; the first repeat toggles the pin once.
                    event.type == KeyEventType.KeyDown && event.nativeKeyEvent.repeatCount > 0 -> {
                        if (!holding.value) {
                            holding.value = true
                            onTogglePin()
                        }
                        true
                    }
                    event.type == KeyEventType.KeyUp && holding.value -> {
                        holding.value = false
                        true
                    }
                    else -> false
                }
            }
            .combinedClickable(interaction, null, onLongClick = onTogglePin, onClick = onSelect)
            .padding(4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(flag, fontSize = if (compact) 15.sp else 18.sp)
        Spacer(Modifier.height(2.dp))
        Text(
            if (pinned) "\u2605 $name" else name,
            color = if (pinned) PinnedName else AppColors.TextPrimary,
            fontSize = if (compact) 8.sp else 9.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(formatCount(channelCount), color = AppColors.TextMuted, fontSize = 7.sp, fontWeight = FontWeight.Medium)
    }
}

/** The "All World" card: every channel, no country. */
@Composable
fun AllWorldCard(count: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Column(
        modifier
            .pickerCard(
                focused,
                if (focused) AppColors.Accent.copy(alpha = 0.22f) else AppColors.Surface.copy(alpha = 0.55f),
                if (focused) AppColors.AccentBright else AppColors.Outline.copy(alpha = 0.55f),
            )
            .clickable(interaction, null, onClick = onClick)
            .padding(4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("\ud83c\udf0d", fontSize = 18.sp)
        Spacer(Modifier.height(2.dp))
        Text("All World", color = AppColors.TextPrimary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        Text(formatCount(count), color = AppColors.TextMuted, fontSize = 7.sp, fontWeight = FontWeight.Medium)
    }
}

/** A diaspora or content card: emoji, title in the highlight colour, subtitle. */
@Composable
fun ContentCard(emoji: String, title: String, subtitle: String, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Column(
        Modifier
            .pickerCard(
                focused,
                AppColors.Accent.copy(alpha = if (focused) 0.3f else 0.1f),
                if (focused) AppColors.AccentBright else AppColors.Accent.copy(alpha = 0.35f),
            )
            .clickable(interaction, null, onClick = onClick)
            .padding(4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(emoji, fontSize = 16.sp)
        Spacer(Modifier.height(2.dp))
        Text(
            title,
            color = AppColors.AccentBright,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(subtitle, color = AppColors.TextMuted, fontSize = 7.sp, fontWeight = FontWeight.Medium)
    }
}

/** A region chip: emoji (none when null or blank), name and "· count"; the active one is highlighted. */
@Composable
fun RegionChip(label: String, channelCount: Int, emoji: String?, isActive: Boolean, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val background = when {
        focused -> AppColors.Accent.copy(alpha = 0.25f)
        isActive -> AppColors.Accent.copy(alpha = 0.12f)
        else -> Color.Transparent
    }
    val border = when {
        focused -> AppColors.AccentBright
        isActive -> AppColors.Accent.copy(alpha = 0.55f)
        else -> AppColors.Outline.copy(alpha = 0.6f)
    }
    val textColor = if (isActive || focused) AppColors.AccentBright else AppColors.TextSecondary
    val shape = RoundedCornerShape(10.dp)
    Row(
        Modifier
            .clip(shape)
            .background(background)
            .border(1.dp, border, shape)
            .clickable(interaction, null, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!emoji.isNullOrBlank()) Text(emoji, color = textColor, fontSize = 12.sp)
        Text(
            label,
            color = textColor,
            fontSize = 11.sp,
            fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Medium,
        )
        Text("\u00b7 ${formatCount(channelCount)}", color = textColor.copy(alpha = 0.75f), fontSize = 10.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * The region chips: "All" with [totalChannels] (selects ""), then one chip per region (selects its
 * code). The chip whose key equals [selectedKey] is active.
 */
@Composable
fun RegionChipRow(regions: List<TvRegion>, totalChannels: Int, selectedKey: String, onSelect: (String) -> Unit) {
    LazyRow(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        item(key = "__all__") {
            RegionChip("All", totalChannels, null, selectedKey.isEmpty()) { onSelect("") }
        }
        items(regions, key = { it.code }) { region ->
            RegionChip(region.label, region.count, regionEmoji(region.code, region.label), region.code == selectedKey) {
                onSelect(region.code)
            }
        }
    }
}

/** The flag emoji of a two-letter code (trimmed, any case); anything else gives a white flag. */
fun toFlagEmoji(code: String): String {
    val upper = code.trim().uppercase(Locale.ROOT)
    if (upper.length != 2 || upper.any { it !in 'A'..'Z' }) return "\ud83c\udff3"
    // 'A' + 127397 is the first regional indicator symbol.
    return buildString { upper.forEach { appendCodePoint(it.code + 127397) } }
}

/** 12345 → "12.3k" (from 10000), 1234 → "1,234" (from 1000, grouped by the default locale), else as is. */
fun formatCount(count: Int): String = when {
    count >= 10_000 -> String.format("%.1fk", count / 1000.0)
    count >= 1_000 -> NumberFormat.getIntegerInstance().format(count)
    else -> count.toString()
}

/**
 * A region's emoji from its code, or from its label when the code is blank. The first match wins;
 * "us", "latam", "canada", "india", "china", "japan", "au" and "nz" must be the whole key, "eu" a
 * prefix, the other words may appear anywhere.
 */
fun regionEmoji(code: String, label: String): String {
    val key = (if (code.isBlank()) label else code).lowercase(Locale.ROOT)
    return when {
        key.startsWith("eu") || "europe" in key -> "\ud83c\uddea\ud83c\uddfa"
        "america" in key || key == "us" || key == "latam" || key == "canada" -> "\ud83c\udf0e"
        "mena" in key || "arab" in key || "middle" in key -> "\ud83d\udd4c"
        "asia" in key || key == "india" || key == "china" || key == "japan" -> "\ud83c\udfef"
        "africa" in key -> "\ud83e\udd81"
        "oceania" in key || key == "au" || key == "nz" -> "\ud83d\udc28"
        else -> "\ud83c\udf10"
    }
}
