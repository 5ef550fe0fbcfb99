/*
 * Coroutine body that calls b() on the stored Y.o_2 and discards any Throwable it throws. t builds
 * a fresh copy bound to a new continuation and stores the given scope object in it. invoke calls t
 * and then runs v with Unit on that copy, so the stored instance itself is never run.
 */
package app.movies;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import b4.x_2;

public final class PlayerReleaseJob extends J3.i_2 implements Function2 {
    /**
     * Set only through t, and the constructor leaves it null.
     */
    public Object scope;
    public final Y.o_2 player;

    public PlayerReleaseJob(Y.o_2 target, Continuation continuation) {
        super(2, continuation);
        this.player = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order is swapped here: t takes the continuation first and the scope second.
        PlayerReleaseJob playerReleaseJob = (PlayerReleaseJob) t((Continuation) obj2, (x_2) obj);
        Unit unit = Unit.INSTANCE;
        playerReleaseJob.v(unit);
        return unit;
    }

    @Override
    public final Continuation t(Continuation continuation, Object obj) {
        PlayerReleaseJob playerReleaseJob = new PlayerReleaseJob(this.player, continuation);
        playerReleaseJob.scope = obj;
        return playerReleaseJob;
    }

    @Override
    public final Object v(Object obj) {
        // Passes the incoming result to D3.a_2.f before any work starts.
        D3.a_2.f(obj);
        x_2 coroutineScope = (x_2) this.scope;
        Y.o_2 target = this.player;
        // Any failure of the call is captured and ignored.
        try {
            target.b();
        } catch (Throwable th) {
            D3.a_2.b(th);
        }
        // Returns Unit whether or not b() threw.
        return Unit.INSTANCE;
    }
}
