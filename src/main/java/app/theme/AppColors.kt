/*
 * Compose colours for the app's screens, each built once when the object is first read.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import tvui.TvColors

/**
 * The palette of tvui/TvColors under the names that Kotlin screens read, as Compose colours.
 */
object AppColors {
    /**
     * Each colour wraps its TvColors value, converted with toULong, as the Color's ULong value.
     */
    val Background = Color(TvColors.colorE.toULong())
    val Surface = Color(TvColors.colorF.toULong())
    val SurfaceVariant = Color(TvColors.colorG.toULong())
    val SurfaceFocused = Color(TvColors.colorH.toULong())
    val Outline = Color(TvColors.colorI.toULong())
    /**
     * Border, TextLabel and Danger are aliases that share the value of Outline, TextSecondary and
     * Error, so changing one changes its alias too.
     */
    val Border = Outline
    val Accent = Color(TvColors.colorC.toULong())
    val AccentBright = Color(TvColors.colorD.toULong())
    val OnAccent = Color(TvColors.colorA.toULong())
    val TextPrimary = Color(TvColors.colorJ.toULong())
    val TextSecondary = Color(TvColors.colorK.toULong())
    val TextLabel = TextSecondary
    val TextMuted = Color(TvColors.colorL.toULong())
    val TextTertiary = Color(TvColors.colorM.toULong())
    val Error = Color(TvColors.colorN.toULong())
    val Danger = Error
}
