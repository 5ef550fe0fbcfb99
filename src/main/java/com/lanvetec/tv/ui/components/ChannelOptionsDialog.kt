/*
 * Builds a modal sheet from three MenuButtons. The caller owns the favourite state and passes it
 * in as isFavorite, so the toggle's label changes only when the caller recomposes with a new
 * value. Each action callback runs before onDismiss, so the caller handles the action first and
 * the close second.
 */
package com.lanvetec.tv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.theme.AppColors

/**
 * The options of one channel: a 360-wide
 * sheet with the title, the favourite toggle (focused on open), Play and Cancel. Toggle and Play run
 * their action, then close; Cancel only closes.
 */
@Composable
fun ChannelOptionsDialog(
    title: String,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
    onPlay: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside or pressing Back calls onDismiss alone, the same as Cancel.
    Dialog(onDismissRequest = onDismiss) {
        // One shape is shared by clip and border, so the fill and the 1 dp outline follow the same
        // 14 dp corners.
        val shape = RoundedCornerShape(14.dp)
        Column(
            Modifier
                .width(360.dp)
                .clip(shape)
                .background(AppColors.Surface)
                .border(1.dp, AppColors.Outline, shape)
                .padding(horizontal = 18.dp, vertical = 16.dp)
        ) {
            // maxLines = 1 keeps a long channel title to a single line above the buttons.
            Text(title, color = AppColors.TextPrimary, fontWeight = FontWeight.SemiBold, maxLines = 1, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(14.dp))
            // Remembered so the same requester survives recomposition and stays attached to the
            // toggle button.
            val focus = remember { FocusRequester() }
            // Keyed on Unit, so the request runs once each time the dialog opens. runCatching
            // absorbs the IllegalStateException that requestFocus throws when the requester is not
            // yet attached.
            LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
            // The star glyph and wording are picked from isFavorite as it was passed in. The
            // requester goes in the modifier, which MenuButton places ahead of clickable.
            MenuButton(
                if (isFavorite) "\u2605  Remove from Favorites" else "\u2606  Add to Favorites",
                AppColors.Accent,
                Modifier.fillMaxWidth().focusRequester(focus),
            ) { onToggleFavorite(); onDismiss() }
            Spacer(Modifier.height(6.dp))
            MenuButton("\u25b6  Play", AppColors.TextPrimary, Modifier.fillMaxWidth()) { onPlay(); onDismiss() }
            Spacer(Modifier.height(6.dp))
            // Cancel takes onDismiss itself as its click handler, so it acts exactly like Back or
            // an outside tap.
            MenuButton("Cancel", AppColors.TextSecondary, Modifier.fillMaxWidth(), onDismiss)
        }
    }
}
