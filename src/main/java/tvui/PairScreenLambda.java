/*
 * Composable body chosen by classId. With 0 it hands AppTheme.colorScheme, TvShapes.shapes and
 * TvTypography.typography to f3.e_2.g together with the captured content. With any other value it
 * builds the pairing screen: an outer box, a column 900 wide, a row with two images, a title and
 * instructions naming the host. A status area follows, and what it shows depends on the
 * PairingState read from content. Both branches use the same flag test to take the else path, and
 * both return A_2.a.
 */
package tvui;

import B0.I_2;

import B1.N_2;

import D3.A_2;

import H.c0_2;
import H.n0_2;
import H.p_2;

import T.l_2;
import T.o_2;

import androidx.compose.foundation.layout.a_2;

import app.pairing.PairingCode;
import app.pairing.PairingError;
import app.pairing.PairingLinked;
import app.pairing.PairingLoading;
import app.pairing.PairingState;

import app.widgets.PairingWidgets;

import i2.P_2;
import i2.Q_2;
import i2.S_2;
import i2.q_2;

import q0.G_2;

import u.C_2;
import u.D_2;
import u.n_2;
import u.s;

public final class PairScreenLambda implements Q3.e_2 {
    public final Object content;
    public final int classId;

    public PairScreenLambda(int classId, Object content) {
        this.classId = classId;
        this.content = content;
    }

    @Override
    public final Object p(Object composer, Object obj) {
        switch (this.classId) {
            case 0:
                p_2 composer2 = (p_2) composer;
                // Drawing runs unless the low two bits of the incoming int equal 2 and
                // composer2.B() returns true; the default branch uses the same test with
                // composer3.
                if ((((Number) obj).intValue() & 3) != 2 || !composer2.B()) {
                    q_2 colorScheme = AppTheme.colorScheme;
                    Q_2 typography = TvTypography.typography;
                    f3.e_2.g(colorScheme, TvShapes.shapes, typography, (P.b_2) this.content, composer2, 438);
                } else {
                    composer2.P();
                }
                return A_2.a;
            default:
                p_2 composer3 = (p_2) composer;
                if ((((Number) obj).intValue() & 3) != 2 || !composer3.B()) {
                    l_2 modifier = l_2.a;
                    // 64 is used twice, once with the outer box modifier and once with the logo
                    // image's modifier, so changing it moves both.
                    float f = 64;
                    G_2 boxMeasurePolicy = n_2.e(T.b_2.l, false);
                    // The box, the column and the row are each emitted by the same sequence. It
                    // reads the measure policy, key hash, locals and modifier, then calls Y(). It
                    // then calls l(nodeFactory) or h0() depending on composer3.O, and finally V
                    // with the policy, locals and modifier. The key hash is passed on only when O
                    // is set or K() differs from it.
                    int boxKeyHash = composer3.P_3;
                    n0_2 boxLocals = composer3.m();
                    o_2 boxModifier = T.a_2.d(composer3, a_2.m(a_2.c, f));
                    s0.g_2.g.getClass();
                    s0.k_2 nodeFactory = s0.f_2.b;
                    composer3.Y();
                    if (composer3.O) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.h0();
                    }
                    H.d_2.V(composer3, s0.f_2.e, boxMeasurePolicy);
                    H.d_2.V(composer3, s0.f_2.d, boxLocals);
                    s0.e_2 keyHashSetter = s0.f_2.f;
                    if (composer3.O || !R3.k_2.a(composer3.K(), Integer.valueOf(boxKeyHash))) {
                        A.j0_2.q(boxKeyHash, composer3, boxKeyHash, keyHashSetter);
                    }
                    H.d_2.V(composer3, s0.f_2.c, boxModifier);
                    o_2 columnModifierWidth = a_2.w(900);
                    T.e_2 horizontalAlignment = T.b_2.t;
                    s columnMeasurePolicy = u.q_2.a(u.i_2.b, horizontalAlignment, composer3, 48);
                    int columnKeyHash = composer3.P_3;
                    n0_2 columnLocals = composer3.m();
                    o_2 columnModifier = T.a_2.d(composer3, columnModifierWidth);
                    composer3.Y();
                    if (composer3.O) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.h0();
                    }
                    H.d_2.V(composer3, s0.f_2.e, columnMeasurePolicy);
                    H.d_2.V(composer3, s0.f_2.d, columnLocals);
                    if (composer3.O || !R3.k_2.a(composer3.K(), Integer.valueOf(columnKeyHash))) {
                        A.j0_2.q(columnKeyHash, composer3, columnKeyHash, keyHashSetter);
                    }
                    H.d_2.V(composer3, s0.f_2.c, columnModifier);
                    T.f_2 verticalAlignment = T.b_2.r;
                    D_2 rowMeasurePolicy = C_2.a(u.i_2.a, verticalAlignment, composer3, 48);
                    int rowKeyHash = composer3.P_3;
                    n0_2 rowLocals = composer3.m();
                    o_2 rowModifier = T.a_2.d(composer3, modifier);
                    composer3.Y();
                    if (composer3.O) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.h0();
                    }
                    H.d_2.V(composer3, s0.f_2.e, rowMeasurePolicy);
                    H.d_2.V(composer3, s0.f_2.d, rowLocals);
                    if (composer3.O || !R3.k_2.a(composer3.K(), Integer.valueOf(rowKeyHash))) {
                        A.j0_2.q(rowKeyHash, composer3, rowKeyHash, keyHashSetter);
                    }
                    H.d_2.V(composer3, s0.f_2.c, rowModifier);
                    // The first image is given a description string and the second passes null in
                    // that slot; both use contentScale q0.i_2.b and flags 25008.
                    f0.b_2 logoPainter = d1.c_2.r(2131034217, composer3);
                    q0.h_2 contentScale = q0.i_2.b;
                    f3.e_2.c(logoPainter, "Brightview", a_2.r(modifier, f), null, contentScale, 0.0f, null, composer3, 25008);
                    u.b_2.a(composer3, a_2.v(modifier, 16));
                    f3.e_2.c(d1.c_2.r(2131034219, composer3), null, a_2.v(a_2.j(modifier, 38), 240), null, contentScale, 0.0f, null, composer3, 25008);
                    // This p(true) pairs with the row block; the two p(true) calls at the end pair
                    // with the column and box blocks, so adding or removing a container means
                    // adjusting these in step.
                    composer3.p(true);
                    u.b_2.a(composer3, a_2.j(modifier, 28));
                    I_2 titleStyle = ((Q_2) composer3.k(S_2.a)).c;
                    long titleColor = TvColors.colorJ;
                    P_2.b("Sign in on your phone", null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer3, 390, 0, 65530);
                    u.b_2.a(composer3, a_2.j(modifier, 16));
                    // The host string is computed only when composer3.K() returns H.l_2.a and is
                    // then passed to e0. On later passes the returned value is used directly.
                    // Either way, the U(-464609229) group is closed by p(false).
                    composer3.U(-464609229);
                    Object remembered = composer3.K();
                    // Host shown to the user, without scheme and trailing slash.
                    if (remembered == H.l_2.a) {
                        remembered = X3.j_2.I0(X3.j_2.y0("http://", X3.j_2.y0("https://", "https://www.brightview.example")), '/');
                        composer3.e0(remembered);
                    }
                    String host = (String) remembered;
                    composer3.p(false);
                    // Two spaces sit on each side of the host-and-path part: with host h the text
                    // reads "Go to  h/pair  on any device and enter the code below."
                    String instructions = "Go to  " + host + "/pair  on any device and enter the code below.";
                    P_2.b(instructions, null, TvColors.colorK, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Q_2) composer3.k(S_2.a)).j, composer3, 384, 0, 65530);
                    u.b_2.a(composer3, a_2.j(modifier, 48));
                    // The state is read from content through getValue on each pass. The checks run
                    // in order: Loading, Code, Error, then Linked by equality. Each branch opens
                    // its own U group and closes it with p(false).
                    PairingState state = (PairingState) ((c0_2) this.content).getValue();
                    if (state instanceof PairingLoading) {
                        composer3.U(-464595563);
                        PairingWidgets.LoadingIndicator(0, 1, composer3, null);
                        composer3.p(false);
                    } else {
                        if (state instanceof PairingCode) {
                            composer3.U(-1517491557);
                            // A code state shows the code, a 24 spacer, then a waiting line in
                            // colorL with typography style h.
                            PairingWidgets.CodeDisplay(((PairingCode) state).code, composer3, 0);
                            u.b_2.a(composer3, a_2.j(modifier, 24));
                            P_2.b("Waiting for you to approve…", null, TvColors.colorL, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Q_2) composer3.k(S_2.a)).h, composer3, 390, 0, 65530);
                            composer3.p(false);
                        } else if (state instanceof PairingError) {
                            composer3.U(-1517070918);
                            // An error shows the state's message in colorN, using the same style h
                            // as the waiting line.
                            P_2.b(((PairingError) state).message, null, TvColors.colorN, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Q_2) composer3.k(S_2.a)).h, composer3, 384, 0, 65530);
                            composer3.p(false);
                        } else {
                            // PairingLinked is matched by R3.k_2.a against its INSTANCE rather
                            // than by instanceof. Any other PairingState closes its group and then
                            // throws N_2, so a new state type needs its own branch here.
                            if (!R3.k_2.a(state, PairingLinked.INSTANCE)) {
                                composer3.U(-464596877);
                                composer3.p(false);
                                throw new N_2();
                            }
                            composer3.U(-464570297);
                            // The linked state reuses the loading indicator, passing a text
                            // argument where the loading state passes null.
                            PairingWidgets.LoadingIndicator(6, 0, composer3, "Linked. Loading…");
                            composer3.p(false);
                        }
                    }
                    composer3.p(true);
                    composer3.p(true);
                } else {
                    composer3.P();
                }
                return A_2.a;
        }
    }
}
