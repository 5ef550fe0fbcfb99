/*
 * Replays a list composable with stored items, title and selection callback. A kind of 0 calls
 * LiveTvKt.chipRow, and any other value calls ChannelComposablesKt.channelList. Each call gets the
 * saved flags ORed with 1 and passed through nextChangedFlags.
 */
package app.epg.ui;

import java.util.List;

import core.Unit;
import functions.BinaryLambda;
import functions.Function1;
import input.ChannelComposablesKt;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ScreenRenderer implements BinaryLambda {
    public final int $$changed;
    public final int kind;
    public final List $items;
    public final Function1 $onSelect;
    public final String $title;

    /**
     * The constructor takes the flags first and kind second, then the callback, title and items.
     */
    public ScreenRenderer(int i, int i2, Function1 function1, String str, List list) {
        this.kind = i2;
        this.$items = list;
        this.$title = str;
        this.$onSelect = function1;
        this.$$changed = i;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                LiveTvKt.chipRow(this.$items, this.$title, this.$onSelect, composer, ComposeUtils.nextChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ChannelComposablesKt.channelList(this.$items, this.$title, this.$onSelect, composer, ComposeUtils.nextChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
