/*
 * Item callback that draws HomeUi.SportsHeader with a modifier built from the stored spacing. It
 * takes the skip path instead when the int argument masked by 17 reads 16 and composer.B() is
 * true.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SpacedHeaderItem implements Function3 {
    public final float spacing;

    public SpacedHeaderItem(float f) {
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.c_2 item = (v.c_2) obj;
        H.p_2 composer = (H.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            // spacing is followed by 0.0f and 2, the same modifier form that EpgRowItem's header
            // kind uses.
            HomeUi.SportsHeader(androidx.compose.foundation.layout.a_2.o(T.l_2.a, this.spacing, 0.0f, 2), composer, 54);
        }
        return Unit.INSTANCE;
    }
}
