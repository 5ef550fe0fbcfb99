/*
 * Resumption frame for FavoriteFilterCollector.emit: v stores the result, sets the sign bit of
 * state and calls emit again with a null value and this frame.
 */
package app.api;

public final class FavoriteFilterEmitContinuation extends J3.c_2 {
    public Object result;
    public int state;
    public final FavoriteFilterCollector source;

    public FavoriteFilterEmitContinuation(FavoriteFilterCollector favoriteFilterCollector, H3.d_2 continuation) {
        super(continuation);
        this.source = favoriteFilterCollector;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
