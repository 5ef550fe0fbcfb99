/*
 * Resumption frame for TvApi.applyAuth: v records the result, sets the sign bit of state with the
 * other bits kept, and calls applyAuth again with null and this frame.
 */
package app.api;

public final class ApiCallContinuation extends J3.c_2 {
    public l3.c_2 response;
    public Object result;
    public int state;
    public final TvApi api;

    public ApiCallContinuation(TvApi tvApi, J3.c_2 continuation) {
        super(continuation);
        this.api = tvApi;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.api.applyAuth(null, this);
    }
}
