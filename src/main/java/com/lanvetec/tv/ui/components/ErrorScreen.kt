/*
 * Centres a message above a Retry button that takes focus on first composition, so a remote's OK
 * press retries at once.
 */
package com.lanvetec.tv.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** A load failure: the message, and Retry (focused on appear), which calls [onRetry]. */
@Composable
fun ErrorScreen(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val focus = remember { FocusRequester() }
    // Keyed on Unit, so focus is asked for only on entering composition; a new message does not
    // pull focus back. runCatching covers a requester that is not yet attached.
    LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    // fillMaxSize follows the caller's modifier, so the box fills whatever space that modifier
    // leaves.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(20.dp)) {
            Text(message, color = AppColors.TextSecondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
            MenuButton("Retry", AppColors.Accent, Modifier.focusRequester(focus), onRetry)
        }
    }
}
