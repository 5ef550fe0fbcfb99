/*
 * Fills a LazyRow through a LazyListBuilder with one item keyed "__label" followed by one item per
 * entry of $items. The kind field picks between two layouts: 0 shows $title as the label text and
 * draws each entry through ScreenItemContent, while any other value uses the shared
 * LabelSingletons.label and draws entries through ItemContentLambda, which also receives $title.
 * In both cases the item count is $items.size(), and $onSelect is passed to the per-item content.
 */
package app.epg.ui;

import java.util.List;

import components.ContentTypeLambda;
import components.TextLambda;
import core.Unit;
import functions.Function1;
import internal.Checks;
import lambdas.ComposableLambda;
import lazy.LazyListBuilder;
import screens.ScreenItemContent;
import singletons.LabelSingletons;

public final class ChannelLazyRowBuilder implements Function1 {
    public final int kind;
    public final List $items;
    public final Function1 $onSelect;
    public final String $title;

    /**
     * Constructor order is kind, callback, title, items, which differs from field order.
     */
    public ChannelLazyRowBuilder(int i, Function1 function1, String str, List list) {
        this.kind = i;
        this.$items = list;
        this.$title = str;
        this.$onSelect = function1;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        LazyListBuilder builder = (LazyListBuilder) obj;
        switch (this.kind) {
            case 0:
                Checks.checkParameter(builder, "$this$LazyRow");
                String str = this.$title;
                // The label is added before the items, so it is the first element in the row,
                // ahead of index 0 of $items.
                LazyListBuilder.item(builder, "__label", new ComposableLambda(-1907518571, new TextLambda(1, str), true), 2);
                IndexedItemLambda keyLambda = new IndexedItemLambda(new ItemLambdas(10), 2, this.$items);
                List list = this.$items;
                // The size is read once here; the key, content-type and content lambdas all index
                // into the same $items list, so it must not change length while the row is built.
                builder.items(list.size(), keyLambda, new ContentTypeLambda(11, list), new ComposableLambda(-632812321, new ScreenItemContent(this.$items, this.$onSelect, 2), true));
                return Unit.INSTANCE;
            default:
                Checks.checkParameter(builder, "$this$LazyRow");
                LazyListBuilder.item(builder, "__label", LabelSingletons.label, 2);
                IndexedItemLambda keyLambda2 = new IndexedItemLambda(new ItemLambdas(18), 6, this.$items);
                List list2 = this.$items;
                builder.items(list2.size(), keyLambda2, new ContentTypeLambda(12, list2), new ComposableLambda(-632812321, new ItemContentLambda(1, this.$onSelect, this.$title, this.$items), true));
                return Unit.INSTANCE;
        }
    }
}
