/*
 * Replays one of two label composables with a stored label, value, selection flag and click
 * handler. A $tmp0 of 0 calls LiveTvKt.channelCountLabel, and any other value calls
 * ChannelComposablesKt.statusLabel. Both receive the saved flags ORed with 1 and passed through
 * nextChangedFlags.
 */
package app.epg.ui;

import core.Unit;
import functions.BinaryLambda;
import functions.Function0;
import input.ChannelComposablesKt;
import runtime.ComposeUtils;
import runtime.Composer;

public final class PanelRenderer implements BinaryLambda {
    public final int $$changed;
    public final String $label;
    public final Function0 $onClick;
    public final boolean $selected;
    public final int $tmp0;
    public final int $value;

    /**
     * The last argument selects the branch; the one before it is the flag word.
     */
    public PanelRenderer(String str, int i, boolean z, Function0 function0, int i2, int i3) {
        this.$tmp0 = i3;
        this.$label = str;
        this.$value = i;
        this.$selected = z;
        this.$onClick = function0;
        this.$$changed = i2;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$tmp0) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                LiveTvKt.channelCountLabel(this.$label, this.$value, this.$selected, this.$onClick, composer, ComposeUtils.nextChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ChannelComposablesKt.statusLabel(this.$label, this.$value, this.$selected, this.$onClick, composer2, ComposeUtils.nextChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
