/*
 * Item callback that draws HomeUi.CountryPrompt with the stored click handler and a modifier built
 * from spacing.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PaddedItem implements Function3 {
    public final Function0 onClick;
    public final float spacing;

    public PaddedItem(Function0 function0, float f) {
        this.onClick = function0;
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.c_2 item = (v.c_2) obj;
        H.p_2 composer = (H.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when the int argument masked by 17 reads 16 and composer.B() is true; for example,
        // 16 can skip, while 17 always draws.
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            T.o_2 modifier = androidx.compose.foundation.layout.a_2.n(T.l_2.a, this.spacing, 10);
            HomeUi.CountryPrompt(this.onClick, modifier, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
