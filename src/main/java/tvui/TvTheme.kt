@file:JvmName("TvTheme")

package tvui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The theme values that the Java theme classes hold, built through the Compose calls that take
 * Dp, TextUnit and Color, which Java source cannot name.
 */

/** Material3 colour scheme from 29 packed colours in the slot order of its 29-colour constructor. */
fun colorScheme(vararg slots: Long): ColorScheme {
    val c = slots.map { Color(it.toULong()) }
    return ColorScheme(
        c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14],
        c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28],
        surfaceBright = c[15], surfaceDim = c[15], surfaceContainer = c[15], surfaceContainerHigh = c[17],
        surfaceContainerHighest = c[17], surfaceContainerLow = c[15], surfaceContainerLowest = c[13],
    )
}

/** Shapes with rounded corners of the given dp for small, medium, large and extra large. */
fun shapes(small: Int, medium: Int, large: Int, extraLarge: Int): Shapes = Shapes(
    small = RoundedCornerShape(small.dp),
    medium = RoundedCornerShape(medium.dp),
    large = RoundedCornerShape(large.dp),
    extraLarge = RoundedCornerShape(extraLarge.dp),
)

/** A text style of the given size and line height in sp and font weight. */
fun style(fontSize: Int, weight: Int, lineHeight: Int): TextStyle =
    TextStyle(fontSize = fontSize.sp, fontWeight = FontWeight(weight), lineHeight = lineHeight.sp)

/** The content inside MaterialTheme with the app's colour scheme, shapes and typography. */
fun themed(content: @Composable () -> Unit): @Composable () -> Unit = {
    MaterialTheme(AppTheme.colorScheme, TvShapes.shapes, TvTypography.typography, content)
}
