package app.api;

/**
 * Wraps the favorites flow. Each emission passes through a collector fixed to one content type and
 * id.
 */
public final class TypedFlow implements e4.f_2 {
    public final ContentType contentType;
    public final int id;
    public final TransformingFlow store;

    public TypedFlow(TransformingFlow transformingFlow, ContentType contentType, int i) {
        this.store = transformingFlow;
        this.contentType = contentType;
        this.id = i;
    }

    @Override
    public final Object c(e4.g_2 flowCollector, H3.d_2 continuation) {
        // The stored flow is collected again on every call to c. Nothing is shared between
        // collectors.
        Object result = this.store.c(new FavoriteFilterCollector(flowCollector, this.contentType, this.id), continuation);
        // The suspension marker passes through unchanged; anything else becomes D3.A_2.a.
        return result == I3.a_2.COROUTINE_SUSPENDED ? result : D3.A_2.a;
    }
}
