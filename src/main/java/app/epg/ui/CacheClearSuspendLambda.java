/*
 * Suspendable block that calls b() once on the Y.o_2 cache. Any Throwable from that call is caught
 * and handed to D3.a_2.b instead of escaping the try. p builds a fresh instance through t, with
 * the scope as pendingValue, and then runs v on it at once.
 */
package app.epg.ui;

public final class CacheClearSuspendLambda extends J3.i_2 implements Q3.e_2 {
    public final Y.o_2 cache;
    public Object pendingValue;

    public CacheClearSuspendLambda(Y.o_2 cache, H3.d_2 continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Object p(Object firstArg, Object secondArg) {
        b4.x_2 coroutineScope = (b4.x_2) firstArg;
        return ((CacheClearSuspendLambda) t((H3.d_2) secondArg, coroutineScope)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object pendingValue) {
        Y.o_2 cacheStore = cache;
        CacheClearSuspendLambda continuation2 = new CacheClearSuspendLambda(cacheStore, continuation);
        // pendingValue carries the scope given to t, and v reads it back into a local.
        continuation2.pendingValue = pendingValue;
        return continuation2;
    }

    @Override
    public final Object v(Object result) {
        // The incoming result goes through D3.a_2.f before the cache is touched.
        D3.a_2.f(result);
        b4.x_2 coroutineScope = (b4.x_2) this.pendingValue;
        Y.o_2 cacheStore = cache;
        // The cache call is the only work in the try, so only its failures are caught here.
        try {
            cacheStore.b();
        } catch (Throwable e2) {
            D3.a_2.b(e2);
        }
        return D3.A_2.a;
    }
}
