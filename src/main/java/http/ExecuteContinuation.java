/*
 * Saved state for a suspended RequestExecutor.execute call: the executor and request, the resume
 * result and a label. Resuming flags label's sign bit and re-enters execute with this frame.
 */
package http;

import coroutines.SuspendContinuation;

import request.RequestData;

public final class ExecuteContinuation extends SuspendContinuation {
    public RequestExecutor L$0;
    public RequestData L$1;
    public Object result;
    public int label;
    public final RequestExecutor this$0;

    public ExecuteContinuation(RequestExecutor requestExecutor, SuspendContinuation completion) {
        super(completion);
        this.this$0 = requestExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
