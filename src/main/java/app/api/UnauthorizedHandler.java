/*
 * Registered by ClientConfigurer for a TvApi. For each call object p receives, it builds a fresh
 * instance through t, which stores the call, and then invokes v. v compares the value returned by
 * the call's g() with p3.x_2.o and, when they are equal, sends D3.A_2.a to the api's
 * _unauthorized.
 */
package app.api;

public final class UnauthorizedHandler extends J3.i_2 implements Q3.e_2 {
    public Object call;
    public final TvApi this$0;

    public UnauthorizedHandler(TvApi tvApi, H3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = tvApi;
    }

    @Override
    public final Object v(Object obj) {
        D3.a_2.f(obj);
        if (R3.k_2.a(((m3.b_2) this.call).g(), p3.x_2.o)) {
            // The handler only emits on _unauthorized. It neither retries nor alters the response.
            this.this$0._unauthorized.e(D3.A_2.a);
        }
        return D3.A_2.a;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((UnauthorizedHandler) t((H3.d_2) obj2, obj)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        UnauthorizedHandler unauthorizedHandler = new UnauthorizedHandler(this.this$0, continuation);
        unauthorizedHandler.call = obj;
        return unauthorizedHandler;
    }
}
