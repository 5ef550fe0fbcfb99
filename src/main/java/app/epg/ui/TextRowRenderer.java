package app.epg.ui;

import core.Unit;
import focus.CacheStore;
import functions.BinaryLambda;
import functions.Function0;
import runtime.ComposeUtils;
import runtime.Composer;

/**
 * Recomposes channelChip with the captured text, enabled flag, focus requester and click handler. Bit 1 is
 * added to the saved flags before they go through nextChangedFlags.
 */
public final class TextRowRenderer implements BinaryLambda {
    public final int $$changed;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final String $text;
    public final CacheStore focusRequester;

    public TextRowRenderer(String str, boolean z, CacheStore cacheStore, Function0 function0, int i) {
        this.$text = str;
        this.$enabled = z;
        this.focusRequester = cacheStore;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        LiveTvKt.channelChip(this.$text, this.$enabled, this.focusRequester, this.$onClick, composer, ComposeUtils.nextChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
