/*
 * Disposable for a scheduled task: dispose passes the stored task to removeCallbacks on the
 * dispatcher's handler, matching it by that same object.
 */
package app.coroutines;

import tasks.DispatchTask;
import tasks.Disposable;

public final class RunnableDisposable implements Disposable {
    public final HandlerDispatcher dispatcher;

    public final DispatchTask task;

    public RunnableDisposable(HandlerDispatcher dispatcher, DispatchTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.dispatcher.handler.removeCallbacks(this.task);
    }
}
