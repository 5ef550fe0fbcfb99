/*
 * Draws a clickable label box whose look depends only on focus, which it reads from an interaction
 * source it owns. Because indication is null, presses add no ripple. Callers add width, focus
 * requesters or layout through modifier, which starts the chain.
 */
package com.lanvetec.tv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * A button of the dialogs: its label in [color]; focus shows as a filled background and an accent
 * border. A focus requester in [modifier] comes before clickable, so it reaches clickable's focus
 * target.
 */
@Composable
fun MenuButton(label: String, color: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // This source is shared with clickable below, and collectIsFocusedAsState turns its focus
    // events into the focused flag, recomposing the box when focus moves.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(10.dp)
    // The caller's modifier comes first, so the size it sets is the area that gets clipped, filled
    // and bordered.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (focused) AppColors.SurfaceFocused else Color.Transparent)
            .border(if (focused) 2.dp else 1.dp, if (focused) AppColors.Accent else AppColors.Outline.copy(alpha = 0.5f), shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The text colour is the caller's and does not change with focus; only the background and
        // border react.
        Text(label, color = color, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelLarge)
    }
}
