/*
 * Holds the TV UI's dimensions for one screen size bucket: overscan margins, gutters, chip strip,
 * EPG grid and navigation sizes as Dp, plus the number of EPG slots ahead and a typography scale.
 * The companion holds four presets, exposed to Java as static fields, and screenPadding is derived
 * from the horizontal overscan.
 */
package tvui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dimensions of the TV UI for one screen size bucket.
 */
data class TvDimens(
    val overscanHorizontal: Dp,
    val overscanVertical: Dp,
    val gutter: Dp,
    val chipStripContentPadding: Dp,
    val chipStripHeight: Dp,
    val epgSlotWidth: Dp,
    val epgSlotsAhead: Int,
    val epgRowHeight: Dp,
    val epgHeaderHeight: Dp,
    val epgChannelColWidth: Dp,
    val epgLogoSize: Dp,
    val navLogoSize: Dp,
    val navWordmarkHeight: Dp,
    val navWordmarkWidth: Dp,
    val navVerticalPadding: Dp,
    val focusRingWidth: Dp,
    val typographyScale: Float,
) {
    /** The horizontal padding of a screen's content: the overscan margin. */
    val screenPadding: Dp get() = overscanHorizontal

    /**
     * The presets pass their arguments by position in constructor order, so the seventh argument
     * is epgSlotsAhead (8 in standard).
     */
    companion object {
        /** Standard is the reference scale of 1.0. */
        @JvmField
        val standard = TvDimens(48.dp, 24.dp, 64.dp, 96.dp, 52.dp, 180.dp, 8, 52.dp, 32.dp, 176.dp, 34.dp, 32.dp, 18.dp, 112.dp, 20.dp, 2.dp, 1.0f)

        /**
         * It scales type to 0.92 and shows 5 EPG slots ahead, but keeps the 2 dp focus ring.
         */
        @JvmField
        val small = TvDimens(40.dp, 20.dp, 48.dp, 72.dp, 46.dp, 160.dp, 5, 48.dp, 32.dp, 156.dp, 30.dp, 28.dp, 16.dp, 100.dp, 16.dp, 2.dp, 0.92f)

        /**
         * It scales type to 1.08, shows 9 slots ahead and uses a 2.5 dp focus ring.
         */
        @JvmField
        val wide = TvDimens(56.dp, 28.dp, 80.dp, 112.dp, 58.dp, 200.dp, 9, 58.dp, 36.dp, 200.dp, 40.dp, 36.dp, 20.dp, 128.dp, 24.dp, 2.5.dp, 1.08f)

        /**
         * Every value here is at least the matching one in the other presets: 1.18 type scale, 10
         * slots and a 3 dp ring.
         */
        @JvmField
        val xWide = TvDimens(72.dp, 36.dp, 96.dp, 128.dp, 66.dp, 220.dp, 10, 66.dp, 40.dp, 224.dp, 46.dp, 40.dp, 24.dp, 148.dp, 28.dp, 3.0.dp, 1.18f)
    }
}
