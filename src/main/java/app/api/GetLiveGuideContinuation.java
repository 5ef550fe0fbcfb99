/*
 * Resumption frame for TvApi.getLiveGuide, holding api2, key and response across suspension. v
 * saves the result, sets the sign bit of state and re-enters getLiveGuide with this frame.
 */
package app.api;

public final class GetLiveGuideContinuation extends J3.c_2 {
    public final TvApi api;
    public TvApi api2;
    public Y2.d_2 key;
    public l3.c_2 response;
    public Object result;
    public int state;

    public GetLiveGuideContinuation(TvApi tvApi, J3.c_2 continuation) {
        super(continuation);
        this.api = tvApi;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.api.getLiveGuide(this);
    }
}
