/*
 * Saved state for a suspended RequestExecutor.executeRequest call, holding executor, execution
 * context, request and call settings plus result and label. Resuming flags label's sign bit and
 * calls executeRequest with null arguments and this frame, so its state comes from these fields.
 */
package http;

import coroutines.ExecutionContext;
import coroutines.SuspendContinuation;

import engine.CallSettings;

import request.RequestData;

public final class ExecuteHttpRequestContinuation extends SuspendContinuation {
    public RequestExecutor L$0;
    public ExecutionContext L$1;
    public RequestData L$2;
    public CallSettings L$3;
    public Object result;
    public int label;
    public final RequestExecutor this$0;

    public ExecuteHttpRequestContinuation(RequestExecutor requestExecutor, SuspendContinuation completion) {
        super(completion);
        this.this$0 = requestExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeRequest(null, null, null, null, this);
    }
}
