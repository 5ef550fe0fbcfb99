package app.api;

public final class FavoritesToggleContinuation extends J3.c_2 {
    public R3.r_2 changed;
    public Object result;
    public int state;
    public final ItemsRepository store;

    public FavoritesToggleContinuation(ItemsRepository itemsRepository, J3.c_2 continuation) {
        super(continuation);
        this.store = itemsRepository;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // toggleItem is re-entered with placeholder arguments. On resumption it reads its real
        // inputs, such as changed, from this frame.
        return this.store.toggleItem(null, 0, null, null, this);
    }
}
