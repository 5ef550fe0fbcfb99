/*
 * Passes a captured channel list, a modifier and change flags to one of two HomeUi row functions,
 * using the H.p_2 from the first argument. The flags have 1 OR-ed in before H.d_2.Z.
 */
package app.home;

import java.util.List;

public final class ListComposable implements Q3.e_2 {
    public final int $$changed;
    public final int kind;
    public final List $channels;
    public final T.o_2 $modifier;

    public ListComposable(List list, T.o_2 modifier, int i, int i2) {
        this.kind = i2;
        this.$channels = list;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object p(Object p0, Object p1) {
        // Kind 0 draws CategoryChipRow, and any other kind value draws PulsingChannelRow.
        switch (this.kind) {
            case 0:
                H.p_2 composer = (H.p_2) p0;
                ((Integer) p1).getClass();
                HomeUi.CategoryChipRow(this.$channels, this.$modifier, composer, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
            default:
                H.p_2 composer2 = (H.p_2) p0;
                ((Integer) p1).getClass();
                HomeUi.PulsingChannelRow(this.$channels, this.$modifier, composer2, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
        }
    }
}
