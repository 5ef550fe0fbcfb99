/*
 * A one-step coroutine body that stores a given string in UiHelpers.cachedTag. invoke builds a
 * fresh instance through create that holds the string, then runs invokeSuspend directly.
 * invokeSuspend has no suspension point, so it finishes before invoke returns Unit.
 */
package app.nav;

import app.ui.UiHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PendingValueSetter extends SuspendLambda implements Function2 {
    /**
     * Holds the string from create until invokeSuspend writes it.
     */
    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String s = (String) obj;
        PendingValueSetter pendingValueSetter = (PendingValueSetter) create((Continuation) obj2, s);
        Unit unit = Unit.INSTANCE;
        pendingValueSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        PendingValueSetter pendingValueSetter = new PendingValueSetter(2, continuation);
        pendingValueSetter.value = obj;
        return pendingValueSetter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure; invoke always passes Unit, so this check
        // passes there.
        ResultKt.throwOnFailure(obj);
        UiHelpers.cachedTag = (String) this.value;
        return Unit.INSTANCE;
    }

    public PendingValueSetter(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
