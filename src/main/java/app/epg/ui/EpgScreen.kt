/*
 * Renders a scrollable TV guide list where each row shows a channel's logo, name, quality badge,
 * the program airing now with its remaining time, and the next program. ChannelEpgList owns a
 * clock that ticks every 30 seconds and scrolls the selected index into view. For each channel it
 * picks the current and next entries from epgMap by comparing their start and stop millis to that
 * clock. ChannelEpgRow draws one row, styles it from focus and selection, and turns a held select
 * key into one long-press callback, using LiveDot and QualityBadge as small pieces.
 */
package app.epg.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors.Accent
import app.theme.AppColors.AccentBright as AccentLight
import app.theme.AppColors.Background
import app.theme.AppColors.Outline
import app.theme.AppColors.Surface as SurfaceBase
import app.theme.AppColors.SurfaceFocused
import app.theme.AppColors.SurfaceVariant
import app.theme.AppColors.TextTertiary as TextHint
import app.theme.AppColors.TextMuted
import app.theme.AppColors.TextPrimary
import app.theme.AppColors.TextSecondary
import coil.compose.AsyncImage
import com.lanvetec.tv.data.models.EpgEntry
import kotlinx.coroutines.delay

/**
 * A channel whose group exactly equals one of these strings gets its name drawn in the fixed
 * highlight color in ChannelEpgRow. Matching is case-sensitive set membership, so "netflix" would
 * not match.
 */
val streamingServices = setOf(
    "HBO/Max","Peacock","Paramount+","Netflix","Apple TV+","Hulu",
    "Disney+","Showtime","Starz","MGM+","AMC+","Discovery+","ESPN+","DAZN","FloSports"
)

@Composable
fun ChannelEpgList(
    channels: List<LiveChannel>,
    selectedIndex: Int?,
    epgMap: Map<Int, List<EpgEntry>>,
    onSelectChannel: (LiveChannel) -> Unit,
    favorites: Set<Int?>,
    onLongClick: (LiveChannel) -> Unit,
    modifier: Modifier,
) {
    // This is the one clock shared by all rows, remembered across recompositions. Rows read
    // now.longValue, so each update recomposes them and refreshes the current and next picks and
    // the remaining minutes.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on Unit, the loop starts once and runs until the list leaves composition, which
    // cancels the coroutine along with its delay.
    LaunchedEffect(Unit) { while (true) { now.longValue = System.currentTimeMillis(); delay(30_000L) } }

    val listState = rememberLazyListState()
    // Keep the selected channel in view
    LaunchedEffect(selectedIndex, channels) {
        // This skips scrolling when nothing is selected or the index is stale, for example index 5
        // after the list shrinks to 3 channels.
        if (selectedIndex != null && selectedIndex in channels.indices) {
            listState.animateScrollToItem(selectedIndex)
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        itemsIndexed(channels) { index, ch ->
            val entries = epgMap[ch.id].orEmpty()
            // This takes the first entry whose half-open interval [start, stop) contains now,
            // skipping entries without either timestamp. With 10:00 to 10:30, a clock at exactly
            // 10:30 no longer counts as current. If intervals overlap, the entry listed first
            // wins.
            val current = entries.firstOrNull {
                val s = it.startMillis() ?: return@firstOrNull false
                val e = it.stopMillis() ?: return@firstOrNull false
                s <= now.longValue && now.longValue < e
            }
            // The next entry is the first in list order that starts strictly after now. It is the
            // soonest upcoming program only if epgMap lists entries by start time.
            val next = entries.firstOrNull {
                val s = it.startMillis() ?: return@firstOrNull false
                s > now.longValue
            }
            ChannelEpgRow(
                channel       = ch,
                entry         = current,
                nextEntry     = next,
                now           = now.longValue,
                selected      = index == selectedIndex,
                favorite      = ch.id in favorites,
                onClick       = { onSelectChannel(ch) },
                onLongClick   = { onLongClick(ch) },
            )
        }
    }
}

@Composable
fun ChannelEpgRow(
    channel: LiveChannel,
    entry: EpgEntry?,
    nextEntry: EpgEntry?,
    now: Long,
    selected: Boolean,
    favorite: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // One interaction source feeds both clickable and the focus state, so D-pad focus drives the
    // scale, background and border below.
    val interaction = remember { MutableInteractionSource() }
    val isFocused by interaction.collectIsFocusedAsState()
    // On focus the row grows by 1.5%, and a damping ratio below 1 lets the spring overshoot
    // slightly before settling.
    val scale by animateFloatAsState(
        if (isFocused) 1.015f else 1.0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
        label = "epgRowScale"
    )
    // Branches are checked in order, so a row that is both focused and selected gets the strongest
    // accent tint rather than plain SurfaceFocused.
    val bg = when {
        isFocused && selected -> Accent.copy(alpha = 0.24f)
        isFocused -> SurfaceFocused
        selected -> Accent.copy(alpha = 0.14f)
        else -> SurfaceBase.copy(alpha = 0.40f)
    }
    val borderColor = when {
        isFocused -> Accent
        selected -> Accent.copy(alpha = 0.55f)
        else -> Outline.copy(alpha = 0.25f)
    }
    val borderWidth = if (isFocused) 2f else 1f
    // Zero means no long press is in progress. Otherwise it holds the time the long press fired,
    // which is only ever compared against zero.
    val longPressAt = remember { mutableLongStateOf(0L) }
    Row(
        modifier = Modifier.fillMaxWidth()
            .scale(scale)
            .clip(RoundedCornerShape(10.dp))
            .background(bg)
            .border(borderWidth.dp, borderColor, RoundedCornerShape(10.dp))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .onKeyEvent { event ->
                // Holding the select key triggers the long-press action once
                val isSelectKey = event.key == Key.DirectionCenter || event.key == Key.Enter
                when {
                    !isSelectKey -> false
                    // A KeyDown with repeatCount above zero means the key is being held. The first
                    // repeat fires onLongClick, and later repeats are consumed without firing
                    // because longPressAt is no longer zero.
                    event.type == KeyEventType.KeyDown && event.nativeKeyEvent.repeatCount > 0 -> {
                        if (longPressAt.longValue == 0L) {
                            longPressAt.longValue = System.currentTimeMillis()
                            onLongClick()
                        }
                        true
                    }
                    // This release ends a long press, so it is consumed and the flag is reset,
                    // letting the next hold fire again. A short press never sets the flag and
                    // falls through to false.
                    event.type == KeyEventType.KeyUp && longPressAt.longValue != 0L -> {
                        longPressAt.longValue = 0L
                        true
                    }
                    else -> false
                }
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Selection indicator
        Box(modifier = Modifier.width(18.dp), contentAlignment = Alignment.Center) {
            // The fixed-width box keeps every row's columns aligned whether or not the marker is
            // drawn.
            if (selected) Text("▶", color = Accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        // Channel logo, or the name's initial when there is none
        Box(
            modifier = Modifier.size(36.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(SurfaceVariant.copy(alpha = 0.6f)),
            contentAlignment = Alignment.Center
        ) {
            // A logo string made only of whitespace also falls back to the initial.
            if (channel.logo.isNotBlank()) {
                AsyncImage(
                    model = channel.logo,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp).clip(RoundedCornerShape(6.dp))
                )
            } else {
                // An empty channel name shows a bullet instead of an initial.
                Text(
                    channel.name.firstOrNull()?.uppercase() ?: "•",
                    color = TextSecondary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Channel name
        Row(
            modifier = Modifier.width(210.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (favorite) Text("★", color = Color(0xFFFFD54F), fontSize = 11.sp)
            val group = channel.group
            // A null group never matches, so those names keep TextPrimary.
            val nameColor = if (group != null && group in streamingServices) Color(0xFFFFD54F) else TextPrimary
            Text(
                channel.name,
                color = nameColor,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
            // The badge renders nothing for SD or a blank quality, leaving no gap beyond the row
            // spacing.
            QualityBadge(channel.quality)
        }
        // Current program and its remaining time
        Column(modifier = Modifier.weight(1f)) {
            if (entry != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    LiveDot()
                    Spacer(Modifier.width(6.dp))
                    Text(
                        entry.title.ifBlank { "Live" },
                        color = TextPrimary,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // Remaining minutes use integer division, clamped at zero. For example, 95.5
                    // minutes left gives 95 and "1h 35m", and 45 gives "45m". Under a minute left,
                    // or a missing stop time, yields an empty string, so the suffix is hidden.
                    val durMins = entry.stopMillis()?.let {
                        val mins = ((it - now) / 60000L).toInt().coerceAtLeast(0)
                        if (mins >= 60) "${mins / 60}h ${mins % 60}m" else if (mins > 0) "${mins}m" else ""
                    }.orEmpty()
                    if (durMins.isNotEmpty()) {
                        Text(" · $durMins", color = TextMuted, style = MaterialTheme.typography.labelSmall)
                    }
                }
            } else {
                // The dash stands in when no entry covers the current clock, including when the
                // channel has no EPG data at all.
                Text("—", color = TextMuted, style = MaterialTheme.typography.labelMedium)
            }
        }
        // Next program
        Column(modifier = Modifier.weight(1f)) {
            // With no upcoming entry the column stays empty but keeps its weight, so the layout
            // does not shift.
            if (nextEntry != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("→ ", color = TextHint, style = MaterialTheme.typography.labelMedium)
                    Text(
                        nextEntry.title.ifBlank { "Coming up" },
                        color = TextSecondary,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
        // Favorite marker while focused
        if (isFocused) {
            // The outline or filled star appears only on the focused row, pairing with the
            // long-press action.
            Text(
                if (favorite) "★" else "☆",
                color = if (favorite) Color(0xFFFFD54F) else TextMuted,
                fontSize = 16.sp
            )
        }
    }
}

@Composable
fun LiveDot() {
    // A small accent dot that marks the program as airing now.
    Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(Accent))
}

@Composable
fun QualityBadge(quality: String) {
    // Uppercasing makes the match case-insensitive, so "fhd" is styled as FHD. Unknown labels such
    // as "4k" get muted colors and are shown uppercased.
    val q = quality.uppercase()
    if (q == "SD" || q.isBlank()) return
    // Each quality maps to a background and text color pair, and the else branch covers any
    // unrecognized label.
    val (bg, fg) = when (q) {
        "HD" -> Pair(SurfaceFocused, TextSecondary)
        "FHD" -> Pair(Accent.copy(alpha = 0.2f), AccentLight)
        "UHD" -> Pair(Color(0xFFFFD54F), Background)
        else  -> Pair(SurfaceFocused, TextMuted)
    }
    // The badge is sized by its text plus small padding, so longer labels produce wider badges.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(3.dp))
            .background(bg)
            .padding(horizontal = 5.dp, vertical = 1.dp)
    ) {
        Text(q, color = fg, fontSize = 8.sp, fontWeight = FontWeight.Bold)
    }
}
