/*
 * Two-argument suspend block that refreshes a CacheStore inside a coroutine scope. invoke gets a
 * fresh instance through create, which copies the store and records the scope, then runs that
 * instance's body once with Unit.
 */
package app.epg.ui;

import core.Results;
import core.Unit;
import kotlin.coroutines.Continuation;
import functions.BinaryLambda;
import kotlinx.coroutines.CoroutineScope;
import state.CacheStore;
import suspending.SuspendBlock;

public final class GridRefreshCoroutine extends SuspendBlock implements BinaryLambda {
    public Object scope;
    public final CacheStore gridState;

    public GridRefreshCoroutine(CacheStore cacheStore, Continuation continuation) {
        super(2, continuation);
        this.gridState = cacheStore;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        GridRefreshCoroutine gridRefreshCoroutine = (GridRefreshCoroutine) create((Continuation) continuation2, (CoroutineScope) coroutineScope);
        Unit unit = Unit.INSTANCE;
        // The body runs directly on the new instance, and its result is dropped in favour of Unit.
        gridRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object coroutineScope) {
        GridRefreshCoroutine gridRefreshCoroutine = new GridRefreshCoroutine(this.gridState, continuation);
        gridRefreshCoroutine.scope = coroutineScope;
        return gridRefreshCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final CacheStore cacheStore = this.gridState;
        // Any Throwable from refresh is caught and passed to Results.createFailure, so the body
        // ends with Unit whether refresh returns or throws.
        try {
            cacheStore.refresh();
        } catch (final Throwable th) {
            Results.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
