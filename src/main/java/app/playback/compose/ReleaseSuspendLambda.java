/*
 * Runs one release step for a Y.o_2 player as a suspend lambda. t makes a fresh copy bound to a
 * continuation and scope, p builds that copy and runs its v directly, and v calls the player's b
 * method.
 */
package app.playback.compose;

import D3.A_2;

public final class ReleaseSuspendLambda extends J3.i_2 implements Q3.e_2 {
    public Object scope;
    public final Y.o_2 player;

    public ReleaseSuspendLambda(Y.o_2 player, H3.d_2 continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        ReleaseSuspendLambda releaseSuspendLambda = new ReleaseSuspendLambda(this.player, continuation);
        releaseSuspendLambda.scope = obj;
        return releaseSuspendLambda;
    }

    @Override
    public final Object p(Object scopeArg, Object continuationArg) {
        // p ignores v's return value and always returns the unit value it passed in.
        ReleaseSuspendLambda releaseSuspendLambda = (ReleaseSuspendLambda) t((H3.d_2) continuationArg, (b4.x_2) scopeArg);
        A_2 unit = A_2.a;
        releaseSuspendLambda.v(unit);
        return unit;
    }

    @Override
    public final Object v(Object obj) {
        D3.a_2.f(obj);
        b4.x_2 coroutineScope = (b4.x_2) this.scope;
        // Anything thrown by player.b() is caught here and passed to D3.a_2.b instead of leaving
        // this method through the try block.
        try {
            this.player.b();
        } catch (Throwable th) {
            D3.a_2.b(th);
        }
        return A_2.a;
    }
}
