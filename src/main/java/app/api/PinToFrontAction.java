package app.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the code to the head of the pinned list, adding it if absent. Every other copy of it is
 * dropped.
 */
public final class PinToFrontAction extends J3.i_2 implements Q3.e_2 {
    public final String $normalized;
    public Object preferences;
    public final PinnedRepository this$0;

    public PinToFrontAction(PinnedRepository pinnedRepository, String str, H3.d_2 continuation) {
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
        // No write happens when the first entry already equals the code.
        if (!R3.k_2.a(E3.p_2.E0(parseCsv), str)) {
            List front = T3.a_2.O(str);
            ArrayList arrayList = new ArrayList();
            // This keeps the remaining entries in their original order and drops every copy of the
            // code.
            for (Object obj2 : parseCsv) {
                if (!R3.k_2.a((String) obj2, str)) {
                    arrayList.add(obj2);
                }
            }
            // For example, "US,DE,FR" with "FR" becomes "FR,US,DE", and "US,DE" with "FR" becomes
            // "FR,US,DE".
            mutablePreferences.d(this.this$0.pinnedKey, E3.p_2.I0(E3.p_2.N0(front, arrayList), ",", null, null, null, 62));
        }
        return D3.A_2.a;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((PinToFrontAction) t((H3.d_2) obj2, obj)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        PinToFrontAction pinToFrontAction = new PinToFrontAction(this.this$0, this.$normalized, continuation);
        pinToFrontAction.preferences = obj;
        return pinToFrontAction;
    }
}
