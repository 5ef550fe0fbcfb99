/*
 * Fills a lazy vertical grid with one item per channel, followed by a single extra item. The key,
 * content type and content of the channel items are each built over the same channels list, so
 * index i in each refers to the same channel. The cache store, state map and callbacks are passed
 * on to the row content and the extra item's content.
 */
package app.epg.ui;

import app.nav.ConfigBlock;
import app.playback.compose.GridItemTypeFn;
import composable.ComposableLambda;
import core.Unit;
import functions.Function1;
import grid.GridCells;
import grid.GridItemDefinition;
import grid.LazyGridScope;
import intrinsics.Checks;
import keys.ContentKey;
import layout.ComposableWrapper;
import state.CacheStore;

import java.util.HashMap;
import java.util.List;

public final class GridBuilderLambda implements Function1 {
    public final List channels;
    public final CacheStore cacheStore;
    public final HashMap stateMap;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final int columns;

    public GridBuilderLambda(List channels, CacheStore cacheStore, HashMap hashMap, Function1 function1, Function1 function12, int columns) {
        this.channels = channels;
        this.cacheStore = cacheStore;
        this.stateMap = hashMap;
        this.onSelect = function1;
        this.onAction = function12;
        this.columns = columns;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyGridScope lazyGridScope = (LazyGridScope) receiver;
        Checks.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
        SwitchLambda switchLambda = new SwitchLambda(new ConfigBlock(29), 0, this.channels);
        // Channel items are registered before the extra interval, so the extra item comes after
        // the rows in registration order; an empty channels list still yields the extra item.
        int size = this.channels.size();
        GridItemTypeFn gridItemTypeFn = new GridItemTypeFn(9, this.channels);
        ChannelRowContent content = new ChannelRowContent(this.channels, this.channels, this.cacheStore, this.stateMap, this.onSelect, this.onAction);
        lazyGridScope.items(size, switchLambda, gridItemTypeFn, new ComposableLambda(699646206, content, true));
        GridHeaderContent content2 = new GridHeaderContent(this.channels, this.cacheStore, this.columns, this.onSelect);
        ComposableLambda header = new ComposableLambda(-2107337048, content2, true);
        ComposableWrapper wrapper = new ComposableWrapper(header, 1);
        // The extra item uses a fixed string key and takes GridCells.span as its span.
        lazyGridScope.intervals.addInterval(1, new GridItemDefinition(new ContentKey(4, "__all_world__"), GridCells.span, new ContentKey(5, (Object) null), new ComposableLambda(-34608120, wrapper, true)));
        return Unit.INSTANCE;
    }
}
