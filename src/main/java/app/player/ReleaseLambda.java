/*
 * Function object whose body calls b() on the stored Y.o_2 value and hands anything it throws to
 * D3.a_2.b, so nothing escapes. The p method builds a fresh instance through t and runs that body
 * on it.
 */
package app.player;

import D3.A_2;

import b4.x_2;

public final class ReleaseLambda extends J3.i_2 implements Q3.e_2 {
    public final Y.o_2 releaser;
    public Object scope;

    public ReleaseLambda(Y.o_2 cacheStore, H3.d_2 continuation) {
        super(2, continuation);
        this.releaser = cacheStore;
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        // The new instance gets the same releaser and keeps obj as its scope.
        ReleaseLambda releaseLambda = new ReleaseLambda(this.releaser, continuation);
        releaseLambda.scope = obj;
        return releaseLambda;
    }

    @Override
    public final Object p(Object obj, Object continuation) {
        x_2 coroutineScope = (x_2) obj;
        ReleaseLambda releaseLambda = (ReleaseLambda) t((H3.d_2) continuation, coroutineScope);
        A_2 unit = A_2.a;
        releaseLambda.v(unit);
        return unit;
    }

    @Override
    public final Object v(Object obj) {
        D3.a_2.f(obj);
        x_2 coroutineScope = (x_2) this.scope;
        Y.o_2 cacheStore = this.releaser;
        // Catches Throwable, not just Exception, so errors from b() also go to D3.a_2.b.
        try {
            cacheStore.b();
        } catch (Throwable th) {
            D3.a_2.b(th);
        }
        return A_2.a;
    }
}
