/*
 * Coroutine body that calls b() on the Y.o_2 it was built with and finishes with Unit. invoke
 * first creates a copy through t carrying the given continuation and scope, then runs v on that
 * copy, so invoke never runs v on the receiving instance itself.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearDataCoroutine extends J3.i_2 implements Function2 {
    public Object scope;
    public final Y.o_2 target;

    public ClearDataCoroutine(Y.o_2 target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ClearDataCoroutine coroutine = (ClearDataCoroutine) t((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.v(unit);
        return unit;
    }

    @Override
    public final Continuation t(Continuation continuation, Object obj) {
        ClearDataCoroutine clearDataCoroutine = new ClearDataCoroutine(this.target, continuation);
        // The scope is stored only on the copy; v reads it into a local but does nothing further
        // with it.
        clearDataCoroutine.scope = obj;
        return clearDataCoroutine;
    }

    @Override
    public final Object v(Object obj) {
        // A failure result passed in on resume is rethrown here, before b() runs.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Y.o_2 target = this.target;
        // Any Throwable from b() is wrapped by createFailure and the wrapper is dropped, so v
        // still returns Unit after a failing b().
        try {
            target.b();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
