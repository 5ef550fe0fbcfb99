/*
 * Renders a horizontally scrolling chip row: a keyed slot for caller content, then one GroupTab
 * per (name, count) pair. One FocusRequester is created and handed only to the tab whose name
 * equals selected. A remembered flag lets the focus request happen once, when that tab is first
 * composed. GroupTab works out its colours from selection and from the focus it reads off its own
 * interaction source. A click reports the tab's name through onSelect, and the caller decides the
 * next selected value.
 */
package com.lanvetec.tv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The guide's group tabs: a row that starts with [leading] (the favourites and country chips), then
 * one tab per group with its channel count. The [selected] tab is filled, and it takes focus when
 * the row first appears.
 */
@Composable
fun GroupTabs(
    groups: List<Pair<String, Int>>,
    selected: String,
    onSelect: (String) -> Unit,
    leading: @Composable () -> Unit,
) {
    // There is one requester for the whole row. It moves with selected to whichever tab matches,
    // but it is not asked for focus again.
    val focusRequester = remember { FocusRequester() }
    // The selected tab asks for focus once, after it is first laid out.
    var focusAsked by remember { mutableStateOf(false) }
    // The 96 dp start and end padding insets the first and last chips from the row's edges.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(96.dp, 10.dp, 96.dp, 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item(key = "__leading") {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                leading()
            }
        }
        // Tabs are keyed by name, so group names must be unique and must differ from "__leading".
        // The keys also let each tab keep its remembered interaction source when groups reorder.
        items(groups, key = { it.first }) { (name, count) ->
            val isSelected = name == selected
            // LazyRow composes only visible items, so if the selected tab starts off-screen the
            // request waits until it scrolls into view. After that the flag blocks any repeat,
            // even when selected moves to another tab.
            if (isSelected && !focusAsked) {
                LaunchedEffect(Unit) {
                    // The flag is set before the request, so the item's later recompositions skip
                    // the effect; a request that fails is not retried.
                    focusAsked = true
                    runCatching { focusRequester.requestFocus() }
                }
            }
            // Unselected tabs get null and so carry no focusRequester modifier.
            GroupTab(name, count, isSelected, if (isSelected) focusRequester else null) { onSelect(name) }
        }
    }
}

/**
 * The fill and text colour come from selected and the border from focused. For example, a focused
 * selected tab is filled with Accent and has a 2 dp AccentBright border.
 */
@Composable
private fun GroupTab(label: String, count: Int, selected: Boolean, focusRequester: FocusRequester?, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Selection wins over focus for the fill, so the selected tab stays Accent whether or not it
    // is focused.
    val background = if (selected) AppColors.Accent
    else if (focused) AppColors.SurfaceFocused else AppColors.SurfaceVariant.copy(alpha = 0.7f)
    val textColor = if (selected) AppColors.Background else AppColors.TextPrimary
    val borderColor = if (focused) AppColors.AccentBright else AppColors.Outline.copy(alpha = 0.5f)
    // 999 dp is far more than half a chip's height, and RoundedCornerShape clamps corner radii to
    // half the size, so every chip is pill-shaped.
    val shape = RoundedCornerShape(999.dp)
    // The requester comes before clickable in the chain so it reaches clickable's focus target.
    // indication = null means focus shows only through these colours and the border.
    Row(
        modifier = Modifier
            .clip(shape)
            .background(background)
            .border(if (focused) 2.dp else 1.dp, borderColor, shape)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = textColor, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.width(6.dp))
        // The count follows a middle dot at 75% of the text colour's alpha, e.g. "· 12" next to
        // the name.
        Text("\u00b7 $count", color = textColor.copy(alpha = 0.75f), style = MaterialTheme.typography.labelMedium)
    }
}
