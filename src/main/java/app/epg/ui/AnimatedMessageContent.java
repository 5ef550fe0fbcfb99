/*
 * Shows a message string as text in the fixed TvColors.messageText colour, using the h style of
 * the typography that composer.k returns for i2.S_2.a. m unpacks four untyped arguments and passes
 * them on to invoke, and the shared INSTANCE is the one ComposableSingletons wraps.
 */
package app.epg.ui;

import tvui.TvColors;

public final class AnimatedMessageContent implements Q3.g_2 {
    public static final AnimatedMessageContent INSTANCE = new AnimatedMessageContent();

    public AnimatedMessageContent() {
    }

    @Override
    public final Object m(Object arg1, Object arg2, Object arg3, Object arg4) {
        n.i_2 animatedContentScope = (n.i_2) arg1;
        // arg4 must be a Number, and its int value becomes the changed flags given to invoke.
        invoke(animatedContentScope, (String) arg2, (H.p_2) arg3, ((Number) arg4).intValue());
        return D3.A_2.a;
    }

    public void invoke(n.i_2 AnimatedContent, String message, H.p_2 composer, int $changed) {
        R3.k_2.f(AnimatedContent, "$this$AnimatedContent");
        R3.k_2.f(message, "message");
        long j = TvColors.messageText;
        i2.Q_2 typography = (i2.Q_2) composer.k(i2.S_2.a);
        B0.I_2 textStyle = typography.h;
        // Bits of $changed are shifted, masked and combined with fixed flag bits before the call;
        // the other arguments are passed as constants.
        i2.P_2.b(message, null, j, 0L, null, G0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, (($changed >> 3) & 14) | 0x30000, 0, 65498);
    }

}
