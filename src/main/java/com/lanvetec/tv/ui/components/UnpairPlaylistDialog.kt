/*
 * Shows a confirmation dialog with the playlist name in its body and two MenuButtons. Focus starts
 * on the keep button, so a stray OK press only dismisses. onConfirm is passed straight through
 * with no onDismiss after it, so the caller decides whether the dialog closes after confirming.
 */
package com.lanvetec.tv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.theme.AppColors

/**
 * Asks before unpairing, as the home screen's sign-out dialog does: "Keep signed in" (focused on
 * open) dismisses; "Sign out & delete data" confirms.
 */
@Composable
fun UnpairPlaylistDialog(playlistName: String?, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        // The requester is created inside the Dialog's content, next to the button it targets.
        val keep = remember { FocusRequester() }
        // This runs once per showing, and runCatching absorbs the exception thrown if the
        // requester is not attached yet.
        LaunchedEffect(Unit) { runCatching { keep.requestFocus() } }
        Column(
            Modifier
                .widthIn(max = 520.dp)
                .background(AppColors.SurfaceVariant, RoundedCornerShape(20.dp))
                .padding(24.dp)
        ) {
            Text("Sign out and delete data?", color = AppColors.TextPrimary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(8.dp))
            // A null name reads as "this playlist", e.g. null gives "This will sign out of this
            // playlist and remove…".
            Text(
                "This will sign out of ${playlistName ?: "this playlist"} and remove all stored data (session token, favorites, pairing). " +
                    "You'll need to re-pair from your phone to sign back in. Your IPTV provider account itself is not affected.",
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(20.dp))
            // The keep button comes first in the row, ahead of the destructive one, and holds the
            // starting focus.
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                MenuButton("Keep signed in", AppColors.Accent, Modifier.focusRequester(keep), onDismiss)
                // onClick is named because the modifier parameter is left at its default. The
                // label is drawn in the error colour.
                MenuButton("Sign out & delete data", AppColors.Error, onClick = onConfirm)
            }
        }
    }
}
