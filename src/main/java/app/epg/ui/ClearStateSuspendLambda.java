/*
 * Suspendable block that sets two H.c0_2 holders to null, primary first and then secondary. p
 * builds a fresh instance through t and runs v at once. Unlike the cache blocks, t does not keep
 * the scope it receives.
 */
package app.epg.ui;

import java.util.Set;

public final class ClearStateSuspendLambda extends J3.i_2 implements Q3.e_2 {
    public final H.c0_2 primaryState;
    public final H.c0_2 secondaryState;

    public ClearStateSuspendLambda(H.c0_2 mutableState, H.c0_2 mutableState2, H3.d_2 continuation) {
        super(2, continuation);
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    @Override
    public final Object p(Object firstArg, Object secondArg) {
        b4.x_2 coroutineScope = (b4.x_2) firstArg;
        return ((ClearStateSuspendLambda) t((H3.d_2) secondArg, coroutineScope)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object pendingValue) {
        H.c0_2 mutableState = primaryState;
        return new ClearStateSuspendLambda(mutableState, secondaryState, continuation);
    }

    @Override
    public final Object v(Object result) {
        D3.a_2.f(result);
        Set set = LiveTvKt.englishSpeakingCountryCodes;
        // Both holders are cleared on every run, with no check of their current values.
        primaryState.setValue(null);
        secondaryState.setValue(null);
        return D3.A_2.a;
    }
}
