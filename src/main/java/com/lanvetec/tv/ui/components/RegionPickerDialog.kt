/*
 * Shows a modal dialog holding a scrolling row of MenuButtons, one per code, with the all-regions
 * chip first. The caller owns the selection: the dialog only draws the chip whose code equals
 * selected in the accent colour, and reports a pick through onSelect before calling onDismiss.
 */
package com.lanvetec.tv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.theme.AppColors
import com.lanvetec.tv.data.models.TvRegion

/**
 * Picks the guide's region: "All · [channelCount]" (code "") first, then one chip per region with
 * its count, as the picker's region chip row. Picking
 * calls [onSelect], then closes.
 */
@Composable
fun RegionPickerDialog(
    regions: List<TvRegion>,
    selected: String,
    channelCount: Int,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside or pressing Back calls onDismiss without onSelect, so the region stays
    // unchanged.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .widthIn(max = 720.dp)
                .background(AppColors.Surface, RoundedCornerShape(16.dp))
                .padding(24.dp)
        ) {
            Text("Region", color = AppColors.TextPrimary, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(16.dp))
            // Regions are sorted by sort in ascending order. sortedBy is stable, so equal sort
            // values keep their incoming order. For example, regions with sorts [2, 1] show as
            // All, then the sort-1 region, then the sort-2 region.
            val chips = listOf(Triple("", "All", channelCount)) + regions.sortedBy { it.sort }.map { Triple(it.code, it.label, it.count) }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Chips are keyed by code, so region codes must be unique and none may be "",
                // which is the All chip's key.
                items(chips, key = { it.first }) { (code, label, count) ->
                    MenuButton(
                        "$label \u00b7 $count",
                        if (code == selected) AppColors.Accent else AppColors.TextPrimary,
                    ) { onSelect(code); onDismiss() }
                }
            }
        }
    }
}
