/*
 * Resumption frame for TvApi.getMovies that carries query, language, page, size, key and responses
 * between steps. v records the input, sets the sign bit of state and calls getMovies again with
 * null, zeros and this frame.
 */
package app.api;

public final class ApiSearchContinuation extends J3.c_2 {
    public final TvApi api;
    public TvApi api2;
    public String language;
    public String query;
    public Y2.d_2 key;
    public int page;
    public l3.c_2 response;
    public l3.c_2 result;
    public int size;
    public Object input;
    public int state;

    public ApiSearchContinuation(TvApi tvApi, J3.c_2 continuation) {
        super(continuation);
        this.api = tvApi;
    }

    @Override
    public final Object v(Object input) {
        this.input = input;
        this.state |= Integer.MIN_VALUE;
        return this.api.getMovies(null, null, 0, 0, this);
    }
}
