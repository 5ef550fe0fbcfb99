/*
 * Stores a click callback, a CacheStore held as focusRequester, and change flags. On each
 * two-argument call it forwards them along with the H.p_2 taken from the first argument. The flags
 * go through H.d_2.Z with 1 OR-ed in, and D3.A_2.a is returned.
 */
package app.home;

import app.api.CacheStore;

/**
 * Kind 0 renders KeepSignedInButton. Any other kind passes the same callback and focus requester to
 * b_2.h.
 */
public final class KeepSignedInButtonRestart implements Q3.e_2 {
    public final int kind;
    public final Q3.a_2 onClick;
    public final CacheStore focusRequester;
    public final int changedFlags;

    /**
     * The third argument is the change flags and the fourth selects the kind.
     */
    public KeepSignedInButtonRestart(Q3.a_2 function0, CacheStore cacheStore, int i, int i2) {
        this.kind = i2;
        this.onClick = function0;
        this.focusRequester = cacheStore;
        this.changedFlags = i;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        H.p_2 composer = (H.p_2) obj;
        // Both branches only dereference this Integer, so passing null throws
        // NullPointerException.
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                num.getClass();
                HomeUi.KeepSignedInButton(this.onClick, this.focusRequester, composer, H.d_2.Z(this.changedFlags | 1));
                return D3.A_2.a;
            default:
                num.intValue();
                android.support.v4.media.session.b_2.h(this.onClick, this.focusRequester, composer, H.d_2.Z(this.changedFlags | 1));
                return D3.A_2.a;
        }
    }
}
