/*
 * Calls a grid function again with stored arguments. $r8$classId 0 calls
 * GridComposablesKt.clusterGrid and any other value calls aggregatorGrid. Each gets $items,
 * $onItemClick, and $$changed with its lowest bit set, passed through H.d_2.Z.
 */
package app.epg.ui;

import java.util.ArrayList;

public final class ListSectionComposable implements Q3.e_2 {
    public final int $$changed;
    public final int $r8$classId;
    public final ArrayList $items;
    public final Q3.c_2 $onItemClick;

    public ListSectionComposable(ArrayList arrayList, Q3.c_2 function1, int r3, int i) {
        this.$r8$classId = i;
        this.$items = arrayList;
        this.$onItemClick = function1;
        this.$$changed = r3;
    }

    @Override
    public final Object p(Object arg1, Object arg2) {
        H.p_2 composer = (H.p_2) arg1;
        ((Integer) arg2).getClass();
        switch (this.$r8$classId) {
            case 0:
                GridComposablesKt.clusterGrid(this.$items, this.$onItemClick, composer, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
            default:
                GridComposablesKt.aggregatorGrid(this.$items, this.$onItemClick, composer, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
        }
    }
}
