package app.api;

/**
 * Edit block that deletes the pinned-list entry outright. After this, parseCsv gets null and
 * returns E3.y_2.h rather than parsing a stored string.
 */
public final class ClearPinnedAction extends J3.i_2 implements Q3.e_2 {
    public Object preferences;
    public final PinnedRepository this$0;

    public ClearPinnedAction(PinnedRepository pinnedRepository, H3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = pinnedRepository;
    }

    @Override
    public final Object v(Object obj) {
        k1.d_2 key;
        D3.a_2.f(obj);
        PinnedRepository pinnedRepository = this.this$0;
        k1.b_2 mutablePreferences = (k1.b_2) this.preferences;
        key = pinnedRepository.pinnedKey;
        mutablePreferences.b();
        // The key is removed, not set to an empty value, so the entry becomes absent.
        mutablePreferences.a.remove(key);
        return D3.A_2.a;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((ClearPinnedAction) t((H3.d_2) obj2, obj)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        ClearPinnedAction clearPinnedAction = new ClearPinnedAction(this.this$0, continuation);
        // t must store the preferences object before v runs, because p calls v on the new
        // instance.
        clearPinnedAction.preferences = obj;
        return clearPinnedAction;
    }
}
