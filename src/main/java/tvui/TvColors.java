/*
 * Holds fifteen raw colors, each a 32-bit value converted once by ColorKt.Color, plus fourteen
 * role names that alias them. AppTheme builds its scheme from the raw colors directly, and the
 * pairing screen reads colorJ, colorK, colorL and colorN. Editing a raw color therefore reaches
 * every role and scheme slot that shares it.
 */
package tvui;

import androidx.compose.ui.graphics.ColorKt;

public abstract class TvColors {
    /**
     * Each color comes from a 32-bit value passed through ColorKt.Color; other classes read them by name.
     */
    public static final long colorA = ColorKt.Color(4279050048L);
    public static final long colorB = ColorKt.Color(4278721121L);
    public static final long colorC = ColorKt.Color(4286696902L);
    public static final long colorD = ColorKt.Color(4289258461L);
    public static final long colorE = ColorKt.Color(4278519834L);
    public static final long colorF = ColorKt.Color(4278915632L);
    public static final long colorG = ColorKt.Color(4279376452L);
    public static final long colorH = ColorKt.Color(4279903584L);
    public static final long colorI = ColorKt.Color(4280167004L);
    public static final long colorJ = ColorKt.Color(4294309887L);
    public static final long colorK = ColorKt.Color(4289311190L);
    public static final long colorL = ColorKt.Color(4285165977L);
    public static final long colorM = ColorKt.Color(4283587202L);
    public static final long colorN = ColorKt.Color(4293881711L);
    public static final long colorO = ColorKt.Color(4286306447L);

    // The names that screens read, mapped onto the palette above.
    public static final long background = colorE;
    public static final long surface = colorF;
    public static final long cardBackground = colorG;
    public static final long outline = colorI;
    public static final long accent = colorC;
    public static final long highlight = colorD;
    public static final long textPrimary = colorJ;
    /**
     * titleText and bodyText copy colorJ just as textPrimary does. Because the roles hold copied
     * long values, giving one role a different color means changing its own line, not the palette
     * entry.
     */
    public static final long titleText = colorJ;
    public static final long bodyText = colorJ;
    public static final long textSecondary = colorK;
    public static final long labelColor = colorK;
    public static final long textMuted = colorL;
    public static final long messageText = colorL;
    public static final long textSubtle = colorM;

    /**
     * Returns colorE, the same value AppTheme's scheme uses in several slots.
     */
    public static long getPrimary() {
        return colorE;
    }
}
