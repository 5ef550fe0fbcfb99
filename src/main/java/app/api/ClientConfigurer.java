/*
 * Applies one of two setup steps to the object passed to b, chosen by mode. Mode 0 registers a
 * converter built from the api's lazyState, with content type p3.d_2.a, in config.b. Any other
 * mode adds an UnauthorizedHandler for the api to validator.a. Both branches return D3.A_2.a.
 */
package app.api;

public final class ClientConfigurer implements Q3.c_2 {
    public final TvApi api;
    public final int mode;

    public ClientConfigurer(TvApi tvApi, int i) {
        this.mode = i;
        this.api = tvApi;
    }

    @Override
    public final Object b(Object obj) {
        D3.A_2 unit = D3.A_2.a;
        int i = this.mode;
        TvApi tvApi = this.api;
        switch (i) {
            case 0: {
                g3.b_2 config = (g3.b_2) obj;
                s4.q_2 json = tvApi.lazyState;
                int configValue = t3.c_2.a;
                p3.f_2 contentType = p3.d_2.a;
                s3.j_2 converter = new s3.j_2(json);
                p3.g_2 matcher = contentType.equals(contentType) ? g3.j_2.h : new X.f_2(12, contentType);
                config.b.add(new g3.a_2(converter, contentType, matcher));
                return unit;
            }
            default: {
                e3.s validator = (e3.s) obj;
                validator.a.add(new UnauthorizedHandler(tvApi, null));
                return unit;
            }
        }
    }
}
