/*
 * Button content lambda that shows the text "Try again" in a text style read through the composer,
 * then returns A_2.a.
 */
package app.player;

import B0.I_2;

import D3.A_2;

import i2.P_2;
import i2.Q_2;
import i2.S_2;

import u.E_2;

public final class TryAgainButton implements Q3.f_2 {
    public static final TryAgainButton INSTANCE = new TryAgainButton();

    @Override
    public final Object o(Object o, Object o1, Object o2) {
        E_2 rowScope = (E_2) o;
        H.p_2 composer = (H.p_2) o1;
        int i = ((Number) o2).intValue();
        R3.k_2.f(rowScope, "$this$Button");
        // When the flag bits have 16 set and 1 clear (16, but not 17) and composer.B() is true,
        // only composer.P() runs and no text is emitted.
        if ((i & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            I_2 textStyle = ((Q_2) composer.k(S_2.a)).i;
            P_2.b("Try again", null, 0L, 0L, null, G0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196614, 0, 65502);
        }
        return A_2.a;
    }
}
