package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps the favorites flow. Each emission passes through a collector fixed to one content type and
 * id.
 */
public final class TypedFlow implements Flow {
    public final ContentType contentType;
    public final int id;
    public final TransformingFlow store;

    public TypedFlow(TransformingFlow transformingFlow, ContentType contentType, int i) {
        this.store = transformingFlow;
        this.contentType = contentType;
        this.id = i;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The stored flow is collected again on every call to collect. Nothing is shared between
        // collectors.
        Object result = this.store.collect(new FavoriteFilterCollector(flowCollector, this.contentType, this.id), continuation);
        // The suspension marker passes through unchanged; anything else becomes Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
