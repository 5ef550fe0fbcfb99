/*
 * Captures every argument of one LiveTvKt.channelSection call (the ReadyState; the play, pause,
 * stop, close, seek and skip callbacks; the option set; the favorite flag; the back action; and
 * the title and subtitle) and calls channelSection again with them when invoked with a Composer.
 * Two flag words are kept because channelSection takes two. Only the first has the value 1 ORed
 * in, and then both pass through nextChangedFlags.
 */
package app.epg.ui;

import java.util.Set;

import core.Unit;
import functions.BinaryLambda;
import functions.Function0;
import functions.Function1;
import runtime.Composer;
import runtime.ComposeUtils;

public final class DetailSheetContent implements BinaryLambda {
    /**
     * First flag word; the value 1 is ORed in on replay.
     */
    public final int $$changed;
    /**
     * Second flag word; it goes through nextChangedFlags without the OR.
     */
    public final int $$changed1;
    public final boolean $isFavorite;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function1 $onPause;
    public final Function1 $onPlay;
    public final Function1 $onSeek;
    public final Set $options;
    public final Function0 $seekContent;
    public final Function1 $skipContent;
    public final ReadyState state;
    public final Function1 onStop;
    public final String subtitle;
    public final String title;

    /**
     * Fields are passed to channelSection in this constructor's order, not in declaration order,
     * so a new parameter must be placed to match both.
     */
    public DetailSheetContent(ReadyState readyState, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function1 function14, Set set, boolean z, Function0 function02, String str, Function0 function03, Function1 function15, String str2, int i, int i2) {
        this.state = readyState;
        this.$onPlay = function1;
        this.$onPause = function12;
        this.onStop = function13;
        this.$onClose = function0;
        this.$onSeek = function14;
        this.$options = set;
        this.$isFavorite = z;
        this.$onBack = function02;
        this.title = str;
        this.$seekContent = function03;
        this.$skipContent = function15;
        this.subtitle = str2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).getClass();
        LiveTvKt.channelSection(this.state, this.$onPlay, this.$onPause, this.onStop, this.$onClose, this.$onSeek, this.$options, this.$isFavorite, this.$onBack, this.title, this.$seekContent, this.$skipContent, this.subtitle, (Composer) obj, ComposeUtils.nextChangedFlags(this.$$changed | 1), ComposeUtils.nextChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
