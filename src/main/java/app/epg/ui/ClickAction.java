/*
 * Zero-argument click callback that forwards a LiveChannel to callback. Mode 0 passes only the
 * channel's id; any other mode passes the whole channel.
 */
package app.epg.ui;

public final class ClickAction implements functions.Function0 {
    public final int mode;
    public final functions.Function1 callback;
    public final LiveChannel value;

    public ClickAction(functions.Function1 function1, LiveChannel channel, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.value = channel;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.value.id);
                return core.Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return core.Unit.INSTANCE;
        }
    }
}
