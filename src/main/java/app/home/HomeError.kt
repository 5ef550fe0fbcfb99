/*
 * Shows the home screen's error as a column: the message, then a focusable pill below it. One
 * interaction source is shared by the pill's clickable and the focus state read here, so the
 * pill's fill and label colours swap whenever it gains or loses focus.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The home screen's failed state ([HomeUiState.Error]): the message, and a "Try again" pill that
 * calls [onRetry], which collects the guide again.
 */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit) {
    // Remembered so the same source survives recomposition, since clickable reports focus events
    // into it.
    val interactionSource = remember { MutableInteractionSource() }
    // True while the pill holds focus; it picks solid accent with OnAccent text, otherwise accent
    // at 14% alpha with accent text.
    val focused by interactionSource.collectIsFocusedAsState()
    Column {
        Text(text = message, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(16.dp))
        // A 999.dp radius exceeds half the pill's height, giving fully round ends; indication is
        // null, so focus shows only through the colour swap, and clickable precedes padding so the
        // padded area is clickable too.
        Box(
            modifier = Modifier
                .background(if (focused) AppColors.Accent else AppColors.Accent.copy(alpha = 0.14f), RoundedCornerShape(999.dp))
                .border(1.dp, AppColors.Accent, RoundedCornerShape(999.dp))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onRetry)
                .padding(horizontal = 22.dp, vertical = 12.dp),
        ) {
            Text(
                text = "Try again",
                color = if (focused) AppColors.OnAccent else AppColors.Accent,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
