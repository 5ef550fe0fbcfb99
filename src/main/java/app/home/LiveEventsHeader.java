/*
 * Emits the live-events header row: a dot, a 6-unit gap, the fixed label text, and a second 6-unit
 * gap. The dot's colour comes from a0.t_2.b(color, alpha), while the text receives color
 * unchanged, so alpha reaches only the dot. The row node is set up the same way as the other
 * header rows, and D3.A_2.a is returned.
 */
package app.home;

import A.j0_2;

import H.n0_2;

import app.ui.SharedComposables;

/**
 * Header row of the live events rail: a small dot followed by the "LIVE EVENTS NOW" label,
 * both drawn in {@link #color}.
 */
public final class LiveEventsHeader implements Q3.f_2 {
    public final long color;
    public final float alpha;

    public LiveEventsHeader(long color, float alpha) {
        this.color = color;
        this.alpha = alpha;
    }

    @Override
    public final Object o(Object scope, Object composerArg, Object changedArg) {
        v.c_2 itemScope = (v.c_2) scope;
        H.p_2 composer = (H.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        R3.k_2.f(itemScope, "$this$item");
        // Content is emitted unless the changed bits masked with 17 equal 16 and composer.B()
        // returns true, in which case composer.P() runs and nothing is drawn.
        if ((intValue & 17) != 16 || !composer.B()) {
            T.f_2 verticalAlignment = T.b_2.r;
            T.l_2 modifier = T.l_2.a;
            u.D_2 rowPolicy = u.C_2.a(u.i_2.a, verticalAlignment, composer, 48);
            int compositeKey = composer.P_3;
            n0_2 localMap = composer.m();
            T.o_2 materializedModifier = T.a_2.d(composer, modifier);
            s0.g_2.g.getClass();
            s0.k_2 nodeFactory = s0.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, rowPolicy);
            H.d_2.V(composer, s0.f_2.d, localMap);
            s0.e_2 setCompositeKey = s0.f_2.f;
            if (composer.O || !R3.k_2.a(composer.K(), compositeKey)) {
                j0_2.q(compositeKey, composer, compositeKey, setCompositeKey);
            }
            H.d_2.V(composer, s0.f_2.c, materializedModifier);
            // One value serves as both the dot's size argument and the width of both gaps.
            float spacing = 6;
            T.o_2 dotModifier = SharedComposables.clip(androidx.compose.foundation.layout.a_2.r(modifier, spacing), z.f_2.a);
            float alpha = this.alpha;
            long color = this.color;
            // The dot modifier is clipped with z.f_2.a before the background is applied.
            u.n_2.a(androidx.compose.foundation.a_2.b(dotModifier, a0.t_2.b(color, alpha), a0.o_2.a), composer, 0);
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.v(modifier, spacing));
            // The text style is read from the value the composer provides for i2.S_2.a, through
            // its field o.
            B0.I_2 textStyle = ((i2.Q_2) composer.k(i2.S_2.a)).o;
            G0.k_2 fontWeight = G0.k_2.n;
            // Letter spacing 1.4 and font size 10 are converted through a.a_2 before being passed
            // to the text call.
            long letterSpacing = a.a_2.V(1.4);
            i2.P_2.b("LIVE EVENTS NOW", null, color, a.a_2.W(10), null, fontWeight, null, letterSpacing, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 12782982, 0, 65362);
            // This trailing gap keeps the label 6 units away from whatever follows the row.
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.v(modifier, spacing));
            composer.p(true);
        } else {
            composer.P();
        }
        return D3.A_2.a;
    }
}
