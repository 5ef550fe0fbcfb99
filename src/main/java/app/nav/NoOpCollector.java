package app.nav;

import app.result.ResultState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Collects a flow and ignores every emitted value.
public final class NoOpCollector implements FlowCollector {

    public static final NoOpCollector INSTANCE = new NoOpCollector();

    /**
     * Discards each value after a ResultState cast, which fails on any other type.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ResultState it = (ResultState) obj;
        return Unit.INSTANCE;
    }
}
