/*
 * Draws a confirmation card. It is a column on a TvColors.cardBackground surface, padded by 24,
 * holding a title, a body paragraph that names the playlist, and a row of two buttons. onKeep and
 * keepTarget go to HomeUi.KeepSignedInButton and onSignOut goes to HomeUi.SignOutButton; this
 * class only arranges them. The column and the row are each started with the same composer call
 * sequence and are ended by the two p(true) calls at the bottom, so starts and ends must stay
 * paired.
 */
package app.home;

import app.util.HashCodeHelper;
import app.util.StringBuilderHelper;

import H.X0_2;
import H.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import tvui.TvColors;

public final class SignOutContent implements Function2 {
    public final String playlistName;
    public final Function0 onKeep;
    public final Y.o_2 keepTarget;
    public final Function0 onSignOut;

    public SignOutContent(String playlistName, Function0 onKeep, Y.o_2 keepTarget, Function0 onSignOut) {
        this.playlistName = playlistName;
        this.onKeep = onKeep;
        this.keepTarget = keepTarget;
        this.onSignOut = onSignOut;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        H.p_2 composer = (H.p_2) obj;
        // This two-argument callback masks the int argument with 3 and skips on 2 when
        // composer.B() is true; for example, 2 can skip, while 3 or 0 always draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            T.l_2 companion = T.l_2.a;
            long background = TvColors.cardBackground;
            // 20 is used twice: for the background shape and for the gap before the button row.
            float largeSpacing = 20;
            T.o_2 modifierM = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(companion, background, z.f_2.a(largeSpacing)), 24);
            // Column container
            u.s columnPolicy = u.q_2.a(u.i_2.b, T.b_2.s, composer, 0);
            // keyHash and localMap are read before composer.Y() and are applied to the block just
            // after it.
            int keyHash = composer.P_3;
            n0_2 localMap = composer.m();
            T.o_2 modifierMaterialize = T.a_2.d(composer, modifierM);
            s0.g_2.g.getClass();
            s0.k_2 factory = s0.f_2.b;
            composer.Y();
            // Branching on composer.O picks either composer.l(factory) or composer.h0(); the row
            // below repeats this same branch.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            s0.e_2 setMeasurePolicy = s0.f_2.e;
            H.d_2.V(composer, setMeasurePolicy, columnPolicy);
            s0.e_2 setLocalMap = s0.f_2.d;
            H.d_2.V(composer, setLocalMap, localMap);
            s0.e_2 setKeyHash = s0.f_2.f;
            // The key hash goes through HashCodeHelper.updateIfChanged only when composer.O is set
            // or composer.K() differs from keyHash.
            if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                HashCodeHelper.updateIfChanged(keyHash, composer, keyHash, setKeyHash);
            }
            s0.e_2 setModifier = s0.f_2.c;
            H.d_2.V(composer, setModifier, modifierMaterialize);
            long titleColor = TvColors.titleText;
            X0_2 localTypography = i2.S_2.a;
            B0.I_2 titleStyle = ((i2.Q_2) composer.k(localTypography)).g;
            i2.P_2.b("Sign out and delete data?", null, titleColor, 0L, null, G0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498);
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.j(companion, 8));
            String str = this.playlistName;
            // A null playlistName is replaced by "this playlist", so the text reads "This will
            // sign out of this playlist and remove…"; a name such as "Home" gives "sign out of
            // Home and remove…".
            i2.P_2.b(StringBuilderHelper.joinStrings("This will sign out of ", str == null ? "this playlist" : str, " and remove all stored data (session token, favorites, pairing). You'll need to re-pair from your phone to sign back in. Your IPTV provider account itself is not affected."), null, TvColors.bodyText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((i2.Q_2) composer.k(localTypography)).k, composer, 0, 0, 65530);
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.j(companion, largeSpacing));
            // Row of action buttons
            u.D_2 rowMeasurePolicy = u.C_2.a(new u.f_2(16), T.b_2.r, composer, 54);
            // The row repeats the column's sequence with its own key hash and local map, but
            // reuses factory and the setter values taken for the column.
            int rowKeyHash = composer.P_3;
            n0_2 rowLocalMap = composer.m();
            T.o_2 modifierMaterialize2 = T.a_2.d(composer, companion);
            composer.Y();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, setMeasurePolicy, rowMeasurePolicy);
            H.d_2.V(composer, setLocalMap, rowLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
                HashCodeHelper.updateIfChanged(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            H.d_2.V(composer, setModifier, modifierMaterialize2);
            // In the row, the keep button is placed before the sign-out button, with u.f_2(16)
            // between them.
            HomeUi.KeepSignedInButton(this.onKeep, this.keepTarget, composer, 390);
            HomeUi.SignOutButton(this.onSignOut, composer, 6);
            // Each composer.Y() above is matched by one of these two p(true) calls, the row's
            // first and the column's second.
            composer.p(true);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
