/*
 * Fills lazy row or grid scopes with keyed items, choosing the layout by kind. Items are drawn
 * from the items list, and the selected and onSelect fields are cast to whatever each kind needs.
 * The two constructors fill those fields the opposite way round. The first stores a String in
 * selected and a callback in onSelect. The second stores the lazy value in selected and the other
 * object in onSelect. Every kind sizes its per-item lambdas from the same list it passes to them.
 */
package app.home;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import com.lanvetec.tv.LanvetecApp;

import app.epg.ui.ComposableSingletons;
import app.epg.ui.MappingLambda;
import app.epg.ui.SwitchLambda;
import app.items.ItemContentLambda;
import app.nav.ConfigBlock;
import app.playback.compose.GridItemTypeFn;
import app.ui.ContentTypeLambda;
import app.ui.ItemKeyLambda;
import app.ui.ItemTypeLambda;

public final class TabRowContent implements Q3.c_2 {
    public final int kind;
    public final List items;
    public final Object selected;
    public final Object onSelect;

    /**
     * Kinds 1 and 2 cast selected to String, so they can only come from this constructor.
     */
    public TabRowContent(AbstractList abstractList, String str, Q3.c_2 function1, int i) {
        this.kind = i;
        this.items = abstractList;
        this.selected = str;
        this.onSelect = function1;
    }

    /**
     * Kind 0 casts selected to Q3.a_2, and the default kind casts onSelect to LanvetecApp and
     * selected to Q3.e_2. The object passed here as lazyValue must therefore also satisfy that
     * cast.
     */
    public TabRowContent(List list, Object obj, D3.e_2 lazyValue, int i) {
        this.kind = i;
        this.items = list;
        this.onSelect = obj;
        this.selected = lazyValue;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                v.i_2 scope = (v.i_2) obj;
                R3.k_2.f(scope, "$this$LazyRow");
                ConfigBlock keySelector = new ConfigBlock(27);
                List list = this.items;
                // Channel items come first and the "switch-country-tile" item is appended last.
                // For example, 4 channels give 5 row items, with the tile at index 4.
                scope.M(list.size(), new ItemKeyLambda(keySelector, 22, list), new GridItemTypeFn(3, list), new P.b_2(-632812321, new ChannelListItemContent(list, (Q3.c_2) this.onSelect, 0), true));
                v.i_2.L(scope, "switch-country-tile", new P.b_2(-44398179, new KeyInputModifier(0, (Q3.a_2) this.selected), true), 2);
                return D3.A_2.a;
            case 1:
                v.i_2 scope2 = (v.i_2) obj;
                R3.k_2.f(scope2, "$this$LazyRow");
                // The fixed "__lang_label" item comes before the entries, and its content is the
                // shared ComposableSingletons.firstLambda.
                v.i_2.L(scope2, "__lang_label", ComposableSingletons.firstLambda, 2);
                SwitchLambda keySelector2 = new SwitchLambda(12);
                F3.c_2 entries = (F3.c_2) this.items;
                // items must be an F3.c_2 here. Its size comes from b() rather than size(), and
                // the same entries object feeds every lambda.
                scope2.M(entries.b(), new MappingLambda(keySelector2, 3, entries), new ContentTypeLambda(15, entries), new P.b_2(-632812321, new ItemContentLambda(entries, (String) this.selected, (Q3.c_2) this.onSelect, 1), true));
                return D3.A_2.a;
            case 2:
                v.i_2 scope3 = (v.i_2) obj;
                R3.k_2.f(scope3, "$this$LazyRow");
                // items must be an ArrayList for this kind, or the cast throws.
                ArrayList list2 = (ArrayList) this.items;
                String str = (String) this.selected;
                Q3.c_2 function1 = (Q3.c_2) this.onSelect;
                // The "__all" tile precedes the per-entry items. For example, 3 entries produce 4
                // items, with "__all" at index 0. Both the tile and the entries receive the same
                // selected string and callback.
                v.i_2.L(scope3, "__all", new P.b_2(-2070545665, new ChannelGridItem(list2, str, function1), true), 2);
                SwitchLambda keySelector3 = new SwitchLambda(11);
                scope3.M(list2.size(), new MappingLambda(keySelector3, 4, list2), new ItemTypeLambda(6, list2), new P.b_2(-632812321, new ItemContentLambda(list2, str, function1, 2), true));
                return D3.A_2.a;
            default:
                // Unlike the other kinds, this one expects a "$this$LazyVerticalGrid" scope of
                // type w.h_2 and adds items through its L method.
                w.h_2 gridScope = (w.h_2) obj;
                R3.k_2.f(gridScope, "$this$LazyVerticalGrid");
                List list3 = this.items;
                // The grid shows at most the first 300 entries.
                List list4 = E3.p_2.U0(list3, 300);
                SwitchLambda keySelector4 = new SwitchLambda(19);
                // Every lambda reads list4 rather than list3, so indices match the shortened list.
                // For this kind, onSelect must be a LanvetecApp and selected a two-argument lambda.
                gridScope.L(list4.size(), new MappingLambda(keySelector4, 7, list4), new GridItemTypeFn(13, list4), new P.b_2(699646206, new ItemContentLambda(list4, (LanvetecApp) this.onSelect, (Q3.e_2) this.selected, 3), true));
                return D3.A_2.a;
        }
    }
}
