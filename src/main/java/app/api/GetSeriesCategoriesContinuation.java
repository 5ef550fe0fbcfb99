/*
 * Resumption frame for TvApi.getSeriesCategories, with key and response kept across suspension. v
 * saves the result, sets the sign bit of state and re-enters getSeriesCategories with this frame.
 */
package app.api;

public final class GetSeriesCategoriesContinuation extends J3.c_2 {
    public final TvApi api;
    public Y2.d_2 key;
    public l3.c_2 response;
    public Object result;
    public int state;

    public GetSeriesCategoriesContinuation(TvApi tvApi, J3.c_2 continuation) {
        super(continuation);
        this.api = tvApi;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.api.getSeriesCategories(this);
    }
}
