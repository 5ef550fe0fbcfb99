/*
 * Resumption frame for RequestStep.execute: v stores the result, ORs Integer.MIN_VALUE into state
 * to set its sign bit, and re-enters execute with null and this frame.
 */
package app.api;

import app.net.RequestStep;

public final class CountryLoadContinuation extends J3.c_2 {
    public Object result;
    public int state;
    public final RequestStep source;

    public CountryLoadContinuation(RequestStep requestStep, H3.d_2 continuation) {
        super(continuation);
        this.source = requestStep;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.execute(null, this);
    }
}
