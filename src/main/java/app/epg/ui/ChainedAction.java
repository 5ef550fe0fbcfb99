/*
 * Runs two callbacks in a fixed order, $onToggle first and then $onClose, and returns Unit.
 */
package app.epg.ui;

import core.Unit;
import functions.Function0;

public final class ChainedAction implements Function0 {
    public final int $tmp0;
    public final Function0 $onClose;
    public final Function0 $onToggle;

    public ChainedAction(Function0 function0, Function0 function02, int i) {
        this.$tmp0 = i;
        this.$onToggle = function0;
        this.$onClose = function02;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Every value of $tmp0 leads to the same two calls; FavoriteButtonRenderer creates this
        // with 0 for the favorite toggle and 1 for Play.
        switch (this.$tmp0) {
            case 0:
                // If $onToggle throws, $onClose is not reached.
                this.$onToggle.invoke();
                this.$onClose.invoke();
                return Unit.INSTANCE;
            default:
                this.$onToggle.invoke();
                this.$onClose.invoke();
                return Unit.INSTANCE;
        }
    }
}
