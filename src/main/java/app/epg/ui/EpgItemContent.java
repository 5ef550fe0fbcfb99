/*
 * Captures everything one EPG row needs and renders it through EpgItems.EpgItem when invoked with
 * a composer. That covers the channel, the current and next entries, the time, focus and selection
 * flags, and both click handlers.
 */
package app.epg.ui;

import com.lanvetec.tv.data.models.EpgEntry;

public final class EpgItemContent implements functions.BinaryLambda {
    public final LiveChannel channel;
    public final EpgEntry current;
    public final EpgEntry next;
    public final long nowMillis;
    public final boolean focused;
    public final boolean selected;
    public final functions.Function0 onClick;
    public final functions.Function0 onLongClick;
    /**
     * Change bits captured from the caller's composition; invoke forces bit 1 on before passing
     * them through ChangedFlags.update.
     */
    public final int changed;

    public EpgItemContent(LiveChannel channel, EpgEntry current, EpgEntry next, long nowMillis, boolean focused, boolean selected, functions.Function0 onClick, functions.Function0 onLongClick, int changed) {
        this.channel = channel;
        this.current = current;
        this.next = next;
        this.nowMillis = nowMillis;
        this.focused = focused;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        state.Composer composer = (state.Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is only unboxed and then ignored; the flags come solely from the
        // captured changed value.
        int flags = state.ChangedFlags.update(changed | 1);
        EpgItems.EpgItem(channel, this.current, next, nowMillis, focused, selected, onClick, this.onLongClick, composer, flags);
        return core.Unit.INSTANCE;
    }
}
