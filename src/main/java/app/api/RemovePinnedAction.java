package app.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops every copy of the code from the pinned list. Unlike add, it always rewrites the stored
 * value, even when nothing matched.
 */
public final class RemovePinnedAction extends J3.i_2 implements Q3.e_2 {
    public final String $normalized;
    public Object preferences;
    public final PinnedRepository this$0;

    public RemovePinnedAction(PinnedRepository pinnedRepository, String str, H3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = pinnedRepository;
        this.$normalized = str;
    }

    @Override
    public final Object v(Object obj) {
        D3.a_2.f(obj);
        k1.b_2 mutablePreferences = (k1.b_2) this.preferences;
        PinnedRepository pinnedRepository = this.this$0;
        List<String> parseCsv = PinnedRepository.parseCsv(pinnedRepository, (String) mutablePreferences.c(pinnedRepository.pinnedKey));
        String str = this.$normalized;
        ArrayList arrayList = new ArrayList();
        // Equality is exact and case-sensitive, so the caller must pass the normalized form.
        for (Object obj2 : parseCsv) {
            if (!R3.k_2.a((String) obj2, str)) {
                arrayList.add(obj2);
            }
        }
        // Removing the last entry still writes a value rather than deleting the key, which differs
        // from ClearPinnedAction.
        mutablePreferences.d(this.this$0.pinnedKey, E3.p_2.I0(arrayList, ",", null, null, null, 62));
        return D3.A_2.a;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((RemovePinnedAction) t((H3.d_2) obj2, obj)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        RemovePinnedAction removePinnedAction = new RemovePinnedAction(this.this$0, this.$normalized, continuation);
        removePinnedAction.preferences = obj;
        return removePinnedAction;
    }
}
