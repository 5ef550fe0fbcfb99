/*
 * Item callback with two bodies chosen by kind. Kind 0 treats first and second as Pairs of
 * TvChannel and EpgEntry and action as a Function1, and draws HomeUi.FeaturedRow. Any other kind
 * treats first as a String heading, second as a List whose size is shown, and action as a
 * Function0, and draws HomeUi.CountryHeader. Both bodies build their modifier from spacing.
 */
package app.home;

import com.lanvetec.tv.data.models.EpgEntry;
import com.lanvetec.tv.data.models.TvChannel;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class EpgRowItem implements Function3 {
    // Selects which item body is rendered
    public final int kind;
    /**
     * These fields are loosely typed because the two kinds store different types; a value that
     * does not match its kind fails with ClassCastException at the casts in invoke.
     */
    public final Serializable first;
    public final Object second;
    public final Function action;
    public final float spacing;

    public EpgRowItem(Serializable serializable, Object obj, Function action, float f, int i) {
        this.kind = i;
        this.first = serializable;
        this.second = obj;
        this.action = action;
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                v.c_2 item = (v.c_2) obj;
                H.p_2 composer = (H.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    T.o_2 modifierN = androidx.compose.foundation.layout.a_2.n(T.l_2.a, this.spacing, 8);
                    // The two $stable flags are OR-ed and then repeated three bits higher, once
                    // for each Pair argument. For example, if the OR were 1, the argument passed
                    // would be 9.
                    int stable = TvChannel.$stable | EpgEntry.$stable;
                    HomeUi.FeaturedRow((Pair) this.first, (Pair) this.second, (Function1) this.action, modifierN, composer, stable | (stable << 3));
                }
                return Unit.INSTANCE;
            }
            default: {
                v.c_2 item = (v.c_2) obj;
                H.p_2 composer = (H.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Only the size of the list is passed on; its elements are not read here.
                    int size = ((List) this.second).size();
                    T.o_2 modifierO = androidx.compose.foundation.layout.a_2.o(T.l_2.a, this.spacing, 0.0f, 2);
                    HomeUi.CountryHeader((String) this.first, size, (Function0) this.action, modifierO, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
