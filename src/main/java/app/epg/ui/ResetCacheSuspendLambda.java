/*
 * Suspendable block that runs b() once on the Y.o_2 cache and routes any Throwable to D3.a_2.b, so
 * the failure does not leave the try. Its body matches CacheClearSuspendLambda line for line. p
 * builds a new instance through t, storing the scope as pendingValue, and then calls v directly.
 */
package app.epg.ui;

public final class ResetCacheSuspendLambda extends J3.i_2 implements Q3.e_2 {
    public final Y.o_2 cache;
    public Object pendingValue;

    public ResetCacheSuspendLambda(Y.o_2 cache, H3.d_2 continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Object p(Object firstArg, Object secondArg) {
        b4.x_2 coroutineScope = (b4.x_2) firstArg;
        return ((ResetCacheSuspendLambda) t((H3.d_2) secondArg, coroutineScope)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object pendingValue) {
        Y.o_2 cacheStore = cache;
        ResetCacheSuspendLambda continuation2 = new ResetCacheSuspendLambda(cacheStore, continuation);
        // The scope passed to t is kept here, and v casts it back to b4.x_2.
        continuation2.pendingValue = pendingValue;
        return continuation2;
    }

    @Override
    public final Object v(Object result) {
        // The incoming result goes through D3.a_2.f before the cache is touched.
        D3.a_2.f(result);
        b4.x_2 coroutineScope = (b4.x_2) this.pendingValue;
        Y.o_2 cacheStore = cache;
        try {
            // Only this call sits inside the try, so only its errors are caught.
            cacheStore.b();
        } catch (Throwable e2) {
            D3.a_2.b(e2);
        }
        return D3.A_2.a;
    }
}
