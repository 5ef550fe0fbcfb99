/*
 * Runs a three-step action for one channel: passes the channel id to onRemove, calls onDone, then
 * passes the same id to onComplete.
 */
package app.epg.ui;

import core.Unit;
import functions.Function0;
import functions.Function1;

public final class ChannelActionRunner implements Function0 {
    public final LiveChannel channel;
    public final Function0 onDone;
    public final Function1 onComplete;
    public final Function1 onRemove;

    public ChannelActionRunner(Function1 function1, LiveChannel channel, Function0 function0, Function1 function12) {
        this.onRemove = function1;
        this.channel = channel;
        this.onDone = function0;
        this.onComplete = function12;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // The id is read from the channel field at each step, and an exception in any step stops
        // the steps after it.
        this.onRemove.invoke(this.channel.id);
        this.onDone.invoke();
        this.onComplete.invoke(this.channel.id);
        return Unit.INSTANCE;
    }
}
