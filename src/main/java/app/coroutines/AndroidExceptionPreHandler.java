/*
 * Supplies an exception handler that is stored in an execution context under HandlerKey.INSTANCE
 * and does nothing with the exceptions it receives.
 */
package app.coroutines;

import coroutines.ContextElementBase;
import coroutines.ExecutionContext;

import tasks.ExceptionHandler;
import tasks.HandlerKey;

public final class AndroidExceptionPreHandler extends ContextElementBase implements ExceptionHandler {
    private volatile Object _preHandler;

    public AndroidExceptionPreHandler() {
        super(HandlerKey.INSTANCE);
        // The volatile field starts out pointing at this handler itself.
        this._preHandler = this;
    }

    /**
     * Every exception passed here is dropped without any action.
     */
    @Override
    public void handleException(ExecutionContext context, Throwable th) {
    }
}
