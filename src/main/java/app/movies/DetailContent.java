/*
 * Stores the arguments for one of two screen composables and replays them when invoked with a
 * composer and an int. Mode 0 calls k0.c_2.o with content cast to Function2. Any other mode calls
 * TvUiKt.mainScreen with content cast to Function1. Both calls pass the three data sources,
 * filter, options and the composer, along with flags with bit 0 set and then run through H.d_2.Z.
 */
package app.movies;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.api.AccountStatusRepository;
import app.api.ContentStore;
import app.api.TvApi;

import app.detail.TvUiKt;

import app.nav.HomeSource;
import app.nav.NavigateAction;

public final class DetailContent implements Function2 {
    public final int mode;
    public final TvApi api;
    public final ContentStore repo;
    public final AccountStatusRepository cache;
    public final D3.e_2 content;
    public final NavigateAction filter;
    public final HomeSource options;
    public final int flags;

    public DetailContent(TvApi api, ContentStore repo, AccountStatusRepository cache, D3.e_2 content, NavigateAction filter, HomeSource options, int flags, int mode) {
        this.mode = mode;
        this.api = api;
        this.repo = repo;
        this.cache = cache;
        this.content = content;
        this.filter = filter;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode is fixed at construction, so each instance always calls the same composable.
        switch (this.mode) {
            case 0: {
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).getClass();
                // A content value that is not a Function2 fails here with ClassCastException.
                k0.c_2.o(this.api, this.repo, this.cache, (Function2) this.content, this.filter, this.options, composer, H.d_2.Z(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).getClass();
                // Here content must be a Function1, or the cast throws.
                TvUiKt.mainScreen(this.api, this.repo, this.cache, (Function1) this.content, this.filter, this.options, composer, H.d_2.Z(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
