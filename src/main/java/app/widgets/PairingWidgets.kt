/*
 * Shows a loading state and a code as styled text, reading colours from AppColors and holding no
 * state, so each render depends only on its arguments.
 */
@file:JvmName("PairingWidgets")

package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** A spinner, with the label under it when one is given. */
@Composable
fun LoadingIndicator(label: String? = null) {
    // The column centres the 48 dp spinner and the label on one axis, so a label wider than the
    // spinner stays centred under it.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(color = AppColors.Accent, modifier = Modifier.size(48.dp))
        // A null label skips both the 16 dp gap and the text, so only the spinner is drawn.
        if (label != null) {
            Spacer(Modifier.height(16.dp))
            Text(label, color = AppColors.TextSecondary, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** The pairing code in large letters, one box a character. */
@Composable
fun CodeDisplay(code: String) {
    // The row grows with the code and does not scroll or wrap: 6 characters make 6 boxes with 5
    // gaps of 12 dp between them.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each Char gets its own box, and the monospace font gives every box the same width. An
        // empty code draws an empty row.
        code.forEach { ch ->
            Text(
                ch.toString(),
                color = AppColors.TextPrimary,
                fontSize = 48.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Monospace,
                modifier = Modifier
                    .background(AppColors.SurfaceVariant, RoundedCornerShape(12.dp))
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            )
        }
    }
}
