package app.movies;

import D3.Unit;

import Q3.Function0;
import Q3.Function2;

import app.api.TvApi;

/**
 * Mode 0 passes the fields to b_2.e, and any other mode passes them to k0.c_2.e. Both receive
 * identical arguments.
 */
public final class ListContent implements Function2 {
    public final int mode;
    public final TvApi api;
    public final int page;
    public final String query;
    public final Function0 onRetry;
    public final int flags;

    public ListContent(TvApi api, int page, String query, Function0 onRetry, int flags, int mode) {
        this.mode = mode;
        this.api = api;
        this.page = page;
        this.query = query;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override // Q3.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of flags is forced on before H.d_2.Z. obj2 must be an Integer, or
                // the cast throws.
                int changed = H.d_2.Z(this.flags | 1);
                android.support.v4.media.session.b_2.e(this.api, this.page, this.query, this.onRetry, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).intValue();
                int changed = H.d_2.Z(this.flags | 1);
                k0.c_2.e(this.api, this.page, this.query, this.onRetry, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
