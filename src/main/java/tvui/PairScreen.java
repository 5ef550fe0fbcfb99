package tvui;

import B1.N_2;

import H.p_2;
import H.q0_2;
import H.r0_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import i2.q_2;

public abstract class PairScreen {
    /**
     * Color scheme built from TvColors; PairScreenLambda passes it as the first theme argument.
     */
    public static final q_2 typography = new q_2(TvColors.colorC, TvColors.colorA, TvColors.colorC, TvColors.colorA, TvColors.colorD, TvColors.colorD, TvColors.colorA, TvColors.colorG, TvColors.colorJ, TvColors.colorB, TvColors.colorJ, TvColors.colorH, TvColors.colorJ, TvColors.colorE, TvColors.colorJ, TvColors.colorF, TvColors.colorJ, TvColors.colorG, TvColors.colorK, TvColors.colorC, TvColors.colorJ, TvColors.colorE, TvColors.colorN, TvColors.colorJ, TvColors.colorN, TvColors.colorJ, TvColors.colorI, TvColors.colorI, TvColors.colorE);

    // Provides the screen size bucket and its dimensions for the current screen width, then shows the content in the theme.
    public static final void Content(P.b_2 content, p_2 composer, int changed) {
        TvDimens dimens;
        int dirty;
        composer.W(-68950319);
        // If the caller supplied no bits for content, they are computed: 4 when content changed, 2
        // when it did not.
        if ((changed & 6) == 0) {
            dirty = (composer.h(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) != 2 || !composer.B()) {
            ScreenSizeCompanion companion = ScreenSize.Companion;
            int screenWidthDp = ((Configuration) composer.k(AndroidCompositionLocals_androidKt.a)).screenWidthDp;
            companion.getClass();
            // Boundaries belong to the larger bucket: 799dp gives Small, 800dp Standard, 1200dp
            // Wide, 1600dp XWide.
            ScreenSize screenSize = screenWidthDp < 800 ? ScreenSize.Small : screenWidthDp < 1200 ? ScreenSize.Standard : screenWidthDp < 1600 ? ScreenSize.Wide : ScreenSize.XWide;
            TvDimens.Companion.getClass();
            int ordinal = screenSize.ordinal();
            if (ordinal == 0) {
                dimens = TvDimens.small;
            } else if (ordinal == 1) {
                dimens = TvDimens.standard;
            } else if (ordinal == 2) {
                dimens = TvDimens.wide;
            } else {
                // The four enum values are all handled above, so this throw is reached only if
                // ScreenSize gains a value.
                if (ordinal != 3) {
                    throw new N_2();
                }
                dimens = TvDimens.xWide;
            }
            // Both values are provided before the content runs, so anything inside can read the
            // bucket and its dimensions.
            H.d_2.b(new q0_2[]{TvStyles.secondaryStyle.a(screenSize), TvStyles.primaryStyle.a(dimens)}, P.c_2.c(-1119512047, new PairScreenLambda(0, content), composer), composer, 56);
        } else {
            composer.P();
        }
        // When a scope exists, a restart callback is stored that calls Content again with the same
        // content and changed flags.
        r0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentLambda(changed, 0, content);
        }
    }
}
