/*
 * Holds the arguments of one TvUiKt.menuButton call (title, text color, modifier and click
 * handler) and repeats that call with a given Composer, so the button can be recomposed on its
 * own.
 */
package app.epg.ui;

import core.Unit;
import functions.BinaryLambda;
import functions.Function0;
import runtime.ComposeUtils;
import runtime.Composer;
import app.detail.TvUiKt;
import androidx.compose.ui.Modifier;

public final class LabelRenderer implements BinaryLambda {
    /**
     * The value 1 is ORed into this word and the result passed through nextChangedFlags.
     */
    public final int $$changed;
    /**
     * Passed to menuButton unchanged, without nextChangedFlags.
     */
    public final int $$changed1;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final long $textColor;
    public final String $title;

    public LabelRenderer(String str, long j, Modifier modifier, Function0 function0, int i, int i2) {
        this.$title = str;
        this.$textColor = j;
        this.$modifier = modifier;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        String str = this.$title;
        TvUiKt.menuButton(str, this.$textColor, this.$modifier, this.$onClick, composer, ComposeUtils.nextChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
