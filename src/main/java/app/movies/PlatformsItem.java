/*
 * Emits its content through direct calls on the composer, given an item scope, the composer and a
 * changed mask. On the full path it builds a measure policy from C_2.a and opens a node with Y().
 * It then calls l(factory) or h0(), passes the measure policy, the m() result, the key hash and
 * the materialized modifier to setters, emits the label text and a 12-unit spacer, and finishes
 * with p(true). When the mask test fails and composer.B() returns true, it calls composer.P() and
 * emits nothing.
 */
package app.movies;

import A.j0_2;

import D3.Unit;

import H.n0_2;

import Q3.Function3;

import R3.Intrinsics;

import app.ui.UiHelpers;

import i2.P_2;
import i2.Q_2;
import i2.S_2;

import tvui.TvColors;

import u.C_2;
import u.D_2;

/** Lazy list item that shows the "PLATFORMS" header followed by a spacer. */
public final class PlatformsItem implements Function3 {
    public static final PlatformsItem INSTANCE = new PlatformsItem();

    @Override // Q3.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        H.p_2 activeComposer;
        v.c_2 item = (v.c_2) obj;
        H.p_2 composer = (H.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.f(item, "$this$item");
        // The mask check is false only when bit 4 is set and bit 0 is clear. For example, 16 gives
        // 16 and, with B() true, takes the else branch, while 17 gives 17 and runs the body.
        if ((intValue & 17) != 16 || !composer.B()) {
            T.f_2 alignment = T.b_2.r;
            T.l_2 modifier = T.l_2.a;
            D_2 measurePolicy = C_2.a(u.i_2.a, alignment, composer, 48);
            int compositeKeyHash = composer.P_3;
            n0_2 localMap = composer.m();
            T.o_2 materialized = T.a_2.d(composer, modifier);
            s0.k_2 factory = s0.f_2.b;
            composer.Y();
            // composer.O decides between l(factory) and h0(), and exactly one of them runs before
            // the setters.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, measurePolicy);
            H.d_2.V(composer, s0.f_2.d, localMap);
            s0.e_2 setKeyHash = s0.f_2.f;
            // The key hash is written when O is true or when K() differs from the hash read
            // earlier.
            if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKeyHash))) {
                j0_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            H.d_2.V(composer, s0.f_2.c, materialized);
            Q_2 typography = (Q_2) composer.k(S_2.a);
            // Styled with typography.o, TvColors.labelColor and the value
            // UiHelpers.packFloatToLong returns for 1.6.
            P_2.b("PLATFORMS", null, TvColors.labelColor, 0L, null, G0.k_2.l, null, UiHelpers.packFloatToLong(1.6d), null, null, 0L, 0, false, 0, 0, null, typography.o, composer, 12779910, 0, 65370);
            activeComposer = composer;
            u.b_2.a(activeComposer, androidx.compose.foundation.layout.a_2.v(modifier, 12));
            // Runs after the label and spacer, ending the sequence begun with composer.Y().
            activeComposer.p(true);
        } else {
            activeComposer = composer;
            activeComposer.P();
        }
        return Unit.INSTANCE;
    }
}
