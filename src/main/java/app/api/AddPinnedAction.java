package app.api;

import java.util.List;

/**
 * Appends the already upper-cased, trimmed code to the end of the pinned list. A duplicate leaves
 * the stored value untouched.
 */
public final class AddPinnedAction extends J3.i_2 implements Q3.e_2 {
    public final String $normalized;
    public Object preferences;
    public final PinnedRepository this$0;

    public AddPinnedAction(PinnedRepository pinnedRepository, String str, H3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = pinnedRepository;
        this.$normalized = str;
    }

    @Override
    public final Object v(Object obj) {
        k1.d_2 key;
        D3.a_2.f(obj);
        k1.b_2 mutablePreferences = (k1.b_2) this.preferences;
        PinnedRepository pinnedRepository = this.this$0;
        key = pinnedRepository.pinnedKey;
        List<String> parseCsv = PinnedRepository.parseCsv(pinnedRepository, (String) mutablePreferences.c(key));
        String str = this.$normalized;
        // The write is skipped when the code is present, so stored spacing or empty entries
        // survive until another edit.
        if (!parseCsv.contains(str)) {
            // The list is joined back with commas. For example, stored "US,DE" plus "FR" becomes
            // "US,DE,FR".
            mutablePreferences.d(this.this$0.pinnedKey, E3.p_2.I0(E3.p_2.O0(parseCsv, str), ",", null, null, null, 62));
        }
        return D3.A_2.a;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((AddPinnedAction) t((H3.d_2) obj2, obj)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        AddPinnedAction addPinnedAction = new AddPinnedAction(this.this$0, this.$normalized, continuation);
        addPinnedAction.preferences = obj;
        return addPinnedAction;
    }
}
