/*
 * Fills a grid scope through one L call that carries the item count of $items, a helper built on a
 * MappingLambda, an A.i_2 helper and an ItemListRenderer. $r8$classId 0 uses MappingLambda 1,
 * which reads DiasporaCluster.clusterId, and renderer variant 1. Any other value uses
 * MappingLambda 0, which reads ContentAggregator.aggregatorId, and renderer variant 0.
 */
package app.epg.ui;

import java.util.ArrayList;

public final class LazyGridContentBuilder implements Q3.c_2 {
    public final int $r8$classId;
    public final ArrayList $items;
    public final Q3.c_2 $onItemClick;

    public LazyGridContentBuilder(ArrayList list, Q3.c_2 function1, int r3) {
        this.$r8$classId = r3;
        this.$items = list;
        this.$onItemClick = function1;
    }

    @Override
    public final Object b(Object obj) {
        w.h_2 LazyVerticalGrid = (w.h_2) obj;
        switch (this.$r8$classId) {
            case 0:
                R3.k_2.f(LazyVerticalGrid, "$this$LazyVerticalGrid");
                MappingLambda mappingLambda = new MappingLambda(1);
                ArrayList list = $items;
                int size = list.size();
                // The integers 27 and 5 here, against 26 and 4 in the default branch, are what set
                // the two variants' A.f0_2 and A.i_2 helpers apart.
                A.f0_2 f0_2Var = new A.f0_2(mappingLambda, 27, list);
                A.i_2 i_2Var = new A.i_2(5, list);
                ItemListRenderer itemListRenderer = new ItemListRenderer(list, $onItemClick, 1);
                LazyVerticalGrid.L(size, f0_2Var, i_2Var, new P.b_2(699646206, itemListRenderer, true));
                return D3.A_2.a;
            default:
                R3.k_2.f(LazyVerticalGrid, "$this$LazyVerticalGrid");
                MappingLambda mappingLambda2 = new MappingLambda(0);
                ArrayList list2 = $items;
                int size2 = list2.size();
                A.f0_2 f0_2Var2 = new A.f0_2(mappingLambda2, 26, list2);
                A.i_2 i_2Var2 = new A.i_2(4, list2);
                ItemListRenderer itemListRenderer2 = new ItemListRenderer(list2, $onItemClick, 0);
                LazyVerticalGrid.L(size2, f0_2Var2, i_2Var2, new P.b_2(699646206, itemListRenderer2, true));
                return D3.A_2.a;
        }
    }
}
