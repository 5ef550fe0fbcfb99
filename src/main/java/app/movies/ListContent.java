/*
 * Stores the arguments for one of two list composables and replays them when invoked with a
 * composer. Mode 0 calls android.support.v4.media.session.b_2.e, and any other mode calls
 * k0.c_2.e. Both receive api, vodId, ext, onBack, the composer and the adjusted flags.
 */
package app.movies;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.api.TvApi;

public final class ListContent implements Function2 {
    public final int mode;
    public final TvApi api;
    public final int vodId;
    public final String ext;
    public final Function0 onBack;
    public final int flags;

    public ListContent(TvApi api, int vodId, String ext, Function0 onBack, int flags, int mode) {
        this.mode = mode;
        this.api = api;
        this.vodId = vodId;
        this.ext = ext;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode is fixed at construction, so each instance always targets the same composable.
        switch (this.mode) {
            case 0: {
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of flags before passing the value through H.d_2.Z. For example, flags
                // 6 becomes 7.
                int changed = H.d_2.Z(this.flags | 1);
                android.support.v4.media.session.b_2.e(this.api, this.vodId, this.ext, this.onBack, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).intValue();
                int changed = H.d_2.Z(this.flags | 1);
                k0.c_2.e(this.api, this.vodId, this.ext, this.onBack, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
