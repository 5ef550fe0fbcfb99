/*
 * Resumption frame for RequestStep.execute: v saves the result, sets the sign bit of state without
 * touching its other bits, and calls execute with null and this frame.
 */
package app.api;

import app.net.RequestStep;

public final class PinnedLoadContinuation extends J3.c_2 {
    public Object result;
    public int state;
    public final RequestStep source;

    public PinnedLoadContinuation(RequestStep requestStep, H3.d_2 continuation) {
        super(continuation);
        this.source = requestStep;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.execute(null, this);
    }
}
