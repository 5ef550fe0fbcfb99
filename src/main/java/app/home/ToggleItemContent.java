/*
 * Re-invokes CategoryChip with the stored title, index and active flag when called with a
 * composer, setting the lowest bit of the stored flags and passing them through
 * updateChangedFlags.
 */
package app.home;

import core.Unit;
import runtime.Composer;
import runtime.ComposeUtils;
import functions.BinaryLambda;

public final class ToggleItemContent implements BinaryLambda {
    public final String $title;
    public final boolean $active;
    public final int $index;
    public final int $changed;

    /**
     * The parameter order (index, flags, title, active) differs from the order of the call in
     * invoke, so callers must pass the index first.
     */
    public ToggleItemContent(int i, int changed, String str, boolean z) {
        this.$title = str;
        this.$index = i;
        this.$active = z;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = this.$index;
        HomeUi.CategoryChip(this.$title, i, this.$active, composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
