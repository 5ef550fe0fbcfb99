package app.api;

/**
 * Overwrites the selected code under the store's key. The code is not normalized, so it is saved
 * exactly as given.
 */
public final class SelectedCodeWriteAction extends J3.i_2 implements Q3.e_2 {
    public final String $code;
    public Object preferences;
    public final SelectedCodeStore this$0;

    public SelectedCodeWriteAction(SelectedCodeStore selectedCodeStore, String str, H3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = selectedCodeStore;
        this.$code = str;
    }

    @Override
    public final Object v(Object obj) {
        D3.a_2.f(obj);
        ((k1.b_2) this.preferences).d(this.this$0.key, this.$code);
        return D3.A_2.a;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((SelectedCodeWriteAction) t((H3.d_2) obj2, obj)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        // The copy keeps the same code and store. Only the preferences object bound afterwards
        // differs.
        SelectedCodeWriteAction selectedCodeWriteAction = new SelectedCodeWriteAction(this.this$0, this.$code, continuation);
        selectedCodeWriteAction.preferences = obj;
        return selectedCodeWriteAction;
    }
}
