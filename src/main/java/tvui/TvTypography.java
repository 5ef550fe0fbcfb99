/*
 * Fifteen text styles, each built by TvTheme.style from three numbers, fill Material 3
 * Typography's constructor slots in order, from displayLarge down to labelSmall.
 */
package tvui;

import androidx.compose.material3.Typography;

public abstract class TvTypography {
    public static final Typography typography = new Typography(TvTheme.style(48, 600, 54), TvTheme.style(36, 600, 42), TvTheme.style(28, 600, 34), TvTheme.style(22, 600, 28), TvTheme.style(20, 600, 26), TvTheme.style(18, 600, 24), TvTheme.style(17, 600, 22), TvTheme.style(15, 500, 20), TvTheme.style(13, 500, 17), TvTheme.style(15, 400, 20), TvTheme.style(14, 400, 19), TvTheme.style(12, 400, 16), TvTheme.style(13, 500, 17), TvTheme.style(12, 500, 15), TvTheme.style(10, 600, 13));
}
