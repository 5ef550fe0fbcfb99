/*
 * Wraps app content in the TV theme. Content reads the configuration's screenWidthDp and picks a
 * ScreenSize bucket and its TvDimens preset. It provides both through TvStyles' locals and
 * composes the content, wrapped by TvTheme.themed, inside that provider. The static colorScheme is
 * built once from TvColors. When the restart group yields a scope, a ContentLambda is registered
 * so the same content can be composed again with the original flags.
 */
package tvui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;


import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


public abstract class AppTheme {
    /**
     * Color scheme built from TvColors; TvTheme.themed passes it as the first theme argument.
     */
    public static final ColorScheme colorScheme = TvTheme.colorScheme(TvColors.colorC, TvColors.colorA, TvColors.colorC, TvColors.colorA, TvColors.colorD, TvColors.colorD, TvColors.colorA, TvColors.colorG, TvColors.colorJ, TvColors.colorB, TvColors.colorJ, TvColors.colorH, TvColors.colorJ, TvColors.colorE, TvColors.colorJ, TvColors.colorF, TvColors.colorJ, TvColors.colorG, TvColors.colorK, TvColors.colorC, TvColors.colorJ, TvColors.colorE, TvColors.colorN, TvColors.colorJ, TvColors.colorN, TvColors.colorJ, TvColors.colorI, TvColors.colorI, TvColors.colorE);

    // Provides the screen size bucket and its dimensions for the current screen width, then shows the content in the theme.
    public static final void Content(Function2 content, Composer composer, int changed) {
        TvDimens dimens;
        int dirty;
        composer = composer.startRestartGroup(-68950319);
        // When bits 1 and 2 of changed are both clear, the content's change state is worked out
        // here: 4 if changedInstance reports a different instance, otherwise 2, merged into the
        // incoming flags.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when the low two bits of dirty are exactly 2 (content judged
        // unchanged, bit 0 clear) and the composer is skipping.
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            int screenWidthDp = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp;
            // Each threshold is an exclusive upper bound: 799dp gives Small, 800 gives Standard,
            // 1200 gives Wide, and 1600 or more gives XWide.
            ScreenSize screenSize = screenWidthDp < 800 ? ScreenSize.Small : screenWidthDp < 1200 ? ScreenSize.Standard : screenWidthDp < 1600 ? ScreenSize.Wide : ScreenSize.XWide;
            int ordinal = screenSize.ordinal();
            if (ordinal == 0) {
                dimens = TvDimens.small;
            } else if (ordinal == 1) {
                dimens = TvDimens.standard;
            } else if (ordinal == 2) {
                dimens = TvDimens.wide;
            } else {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                dimens = TvDimens.xWide;
            }
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{TvStyles.LocalScreenSize.provides(screenSize), TvStyles.LocalDimens.provides(dimens)}, (Function2) ComposableLambdaKt.rememberComposableLambda(-1119512047, true, TvTheme.themed(content), composer, 54), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(changed, 0, content));
        }
    }
}
