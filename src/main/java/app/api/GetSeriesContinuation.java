/*
 * Resumption frame for TvApi.getSeries, keeping api2, key and response across suspension. v saves
 * the result, sets the sign bit of state and calls getSeries with this frame.
 */
package app.api;

public final class GetSeriesContinuation extends J3.c_2 {
    public final TvApi api;
    public TvApi api2;
    public Y2.d_2 key;
    public l3.c_2 response;
    public Object result;
    public int state;

    public GetSeriesContinuation(TvApi tvApi, J3.c_2 continuation) {
        super(continuation);
        this.api = tvApi;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.api.getSeries(this);
    }
}
