/*
 * Stores the arguments of one TvUiKt.channelItem call (title, enabled flag and three callbacks)
 * and repeats that call when invoked with a Composer, so the item can be recomposed on its own.
 */
package app.epg.ui;

import core.Unit;
import functions.BinaryLambda;
import functions.Function0;
import runtime.ComposeUtils;
import runtime.Composer;
import app.detail.TvUiKt;

public final class ButtonRowRenderer implements BinaryLambda {
    /**
     * Flags saved from the first call; invoke ORs in the value 1 and passes the result through
     * nextChangedFlags before handing it to channelItem.
     */
    public final int $$changed;
    public final boolean $enabled;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final Function0 $onTertiary;
    public final String $titleRes;

    public ButtonRowRenderer(String str, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$titleRes = str;
        this.$enabled = z;
        this.$onPrimary = function0;
        this.$onSecondary = function02;
        this.$onTertiary = function03;
        this.$$changed = i;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).getClass();
        TvUiKt.channelItem(this.$titleRes, this.$enabled, this.$onPrimary, this.$onSecondary, this.$onTertiary, (Composer) obj, ComposeUtils.nextChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
