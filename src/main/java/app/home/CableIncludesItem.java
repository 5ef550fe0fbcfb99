/*
 * Three-argument item callback, shared through the single INSTANCE, that draws the fixed caption
 * "YOUR CABLE INCLUDES" and then calls u.b_2.a with a modifier built from the value 8.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CableIncludesItem implements Function3 {
    public static final CableIncludesItem INSTANCE = new CableIncludesItem();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.c_2 item = (v.c_2) obj;
        H.p_2 composer = (H.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The body is skipped, running only composer.P(), when the low bits of the int argument
        // masked by 17 read exactly 16 and composer.B() is true. For example, 16 can skip, while
        // 17 or 0 always draws.
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            long color = a0.o_2.d(4294956367L);
            B0.I_2 style = ((i2.Q_2) composer.k(i2.S_2.a)).o;
            G0.k_2 weight = G0.k_2.n;
            long letterSpacing = a.a_2.V(1.4);
            i2.P_2.b("YOUR CABLE INCLUDES", null, color, a.a_2.W(10), null, weight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, style, composer, 12782982, 0, 65362);
            u.b_2.a(composer, androidx.compose.foundation.layout.a_2.v(T.l_2.a, 8));
        }
        return Unit.INSTANCE;
    }
}
