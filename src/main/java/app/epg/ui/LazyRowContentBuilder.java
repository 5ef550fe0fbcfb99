/*
 * Fills a row scope with an AllRegionsChip under the fixed key "__all__", followed by one entry
 * per TvRegion in $items. MappingLambda(2) gives the code of each region, and RegionChip renders
 * the entries. Both chips get the class id, $selectedLanguage and $onLanguageClick.
 */
package app.epg.ui;

import java.util.List;

public final class LazyRowContentBuilder implements Q3.c_2 {
    public final List $items;
    public final Q3.c_2 $onLanguageClick;
    public final int $r8$classId;
    public final String $selectedLanguage;

    public LazyRowContentBuilder(int r3, Q3.c_2 function1, String str, List list) {
        this.$r8$classId = r3;
        this.$items = list;
        this.$onLanguageClick = function1;
        this.$selectedLanguage = str;
    }

    @Override
    public final Object b(Object obj) {
        v.i_2 LazyRow = (v.i_2) obj;
        R3.k_2.f(LazyRow, "$this$LazyRow");
        AllRegionsChip allRegionsChip = new AllRegionsChip($r8$classId, $selectedLanguage, $onLanguageClick);
        // This is emitted before the M call, so the all-regions chip always comes before every
        // region entry.
        v.i_2.L(LazyRow, "__all__", new P.b_2(-759713130, allRegionsChip, true), 2);
        MappingLambda mappingLambda = new MappingLambda(2);
        List items = $items;
        int size = items.size();
        A.f0_2 f0_2Var = new A.f0_2(mappingLambda, 29, items);
        P2.i_2 contentTypeFn = new P2.i_2(8, items);
        RegionChip content = new RegionChip(0, $onLanguageClick, $selectedLanguage, items);
        LazyRow.M(size, f0_2Var, contentTypeFn, new P.b_2(-632812321, content, true));
        return D3.A_2.a;
    }
}
