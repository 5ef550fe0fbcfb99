package app.ui2;

import coroutines.ContextElementBase;
import coroutines.ExecutionContext;

import tasks.ExceptionHandler;
import tasks.HandlerKey;

public final class CoroutineHandler extends ContextElementBase implements ExceptionHandler {
    private volatile Object _preHandler;

    public CoroutineHandler() {
        super(HandlerKey.INSTANCE);
        this._preHandler = this;
    }

    /**
     * Every exception passed here is dropped without any action.
     */
    @Override
    public void handleException(ExecutionContext context, Throwable th) {
    }
}
