package app.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the ordered pinned codes as one comma-joined preferences entry in the country store. It
 * exposes them through source and cache.
 */
public final class PinnedRepository {
    public final MultiSourceFlow cache;
    public final Context context;
    public final k1.d_2 pinnedKey;
    public final TransformingFlow source;

    /* Splits the stored comma-separated value into trimmed, non-empty entries. */
    public static final List parseCsv(PinnedRepository repository, String str) {
        List arrayList;
        if (str != null) {
            // For example, " us, ,DE" splits into three parts, trims to "us", "" and "DE", and
            // keeps "us" and "DE". Case is left as stored.
            Iterable parts = X3.j_2.D0(str, new String[]{","});
            List arrayList2 = new ArrayList(E3.r_2.q0(parts, 10));
            for (String str2 : (Iterable<String>) parts) {
                arrayList2.add(X3.j_2.L0(str2).toString());
            }
            arrayList = new ArrayList();
            for (Object str3 : arrayList2) {
                if (((String) str3).length() > 0) {
                    arrayList.add(str3);
                }
            }
        } else {
            arrayList = null;
        }
        // Callers never receive null. An absent entry yields E3.y_2.h.
        return arrayList != null ? arrayList : E3.y_2.h;
    }

    public final Object addPinned(String code, J3.i_2 completion) {
        Object q;
        // Locale.ROOT keeps upper-casing independent of the device locale. Under Turkish rules,
        // "i" would become a dotted capital and never match.
        Locale locale = Locale.ROOT;
        String upperCase = code.toUpperCase(locale);
        // For example, " us " becomes "US" before it reaches the edit block.
        String item = X3.j_2.L0(upperCase).toString();
        // A blank code returns at once without opening an edit on the store.
        if (item.length() == 0) {
            return D3.A_2.a;
        }
        q = e2.g_2.q(CountryStoreKt.getCountryStore(this.context), new AddPinnedAction(this, item, null), completion);
        // The suspension marker passes through unchanged; any other result becomes D3.A_2.a.
        return q == I3.a_2.COROUTINE_SUSPENDED ? q : D3.A_2.a;
    }

    public final Object moveToFront(String code, J3.i_2 completion) {
        Object q;
        Locale locale = Locale.ROOT;
        String upperCase = code.toUpperCase(locale);
        String item = X3.j_2.L0(upperCase).toString();
        if (item.length() == 0) {
            return D3.A_2.a;
        }
        q = e2.g_2.q(CountryStoreKt.getCountryStore(this.context), new PinToFrontAction(this, item, null), completion);
        return q == I3.a_2.COROUTINE_SUSPENDED ? q : D3.A_2.a;
    }

    public final Object removePinned(String code, J3.i_2 completion) {
        Object q;
        Locale locale = Locale.ROOT;
        String upperCase = code.toUpperCase(locale);
        // There is no blank check here. A blank code matches no stored entry, but the list is
        // still rewritten.
        String item = X3.j_2.L0(upperCase).toString();
        q = e2.g_2.q(CountryStoreKt.getCountryStore(this.context), new RemovePinnedAction(this, item, null), completion);
        return q == I3.a_2.COROUTINE_SUSPENDED ? q : D3.A_2.a;
    }

    public PinnedRepository(Context context) {
        this.context = context;
        // Renaming this key leaves pins saved under the old name unread.
        this.pinnedKey = new k1.d_2("pinned_csv");
        e4.f_2 flow = ((g1.h_2) ((X.f_2) CountryStoreKt.getCountryStore(context)).i).l();
        this.source = new TransformingFlow(flow, this, 0);
        this.cache = new MultiSourceFlow(0, source);
    }
}
