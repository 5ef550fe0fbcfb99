/*
 * Fills a "$this$LazyRow" scope with an "events-label" header built from $nowWall and
 * $adaptiveBaseSp, followed by one item per entry of $evts. An empty list leaves only the header.
 */
package app.home;

import app.nav.ConfigBlock;
import app.playback.compose.GridItemTypeFn;
import app.ui.ItemKeyLambda;

import java.util.List;

public final class EventsRowContent implements Q3.c_2 {
    public final float $adaptiveBaseSp;
    public final List $evts;
    public final long $nowWall;

    public EventsRowContent(List list, long j, float f) {
        this.$evts = list;
        this.$nowWall = j;
        this.$adaptiveBaseSp = f;
    }

    @Override
    public final Object b(Object obj) {
        final v.i_2 scope = (v.i_2) obj;
        R3.k_2.f(scope, "$this$LazyRow");
        final long j = this.$nowWall;
        final float f = this.$adaptiveBaseSp;
        v.i_2.L(scope, "events-label", new P.b_2(54087619, new LiveEventsHeader(j, f), true), 2);
        ConfigBlock keySelector = new ConfigBlock(25);
        final List list = this.$evts;
        // The count, key, content-type and content lambdas all read the same list, so index i
        // means the same event in each. Keys come from ConfigBlock(25) wrapped in ItemKeyLambda
        // with code 23.
        scope.M(list.size(), new ItemKeyLambda(keySelector, 23, list), new GridItemTypeFn(4, list), new P.b_2(-632812321, new LiveUiLambda(0, list), true));
        return D3.A_2.a;
    }
}
