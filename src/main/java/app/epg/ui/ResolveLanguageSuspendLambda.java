/*
 * Keeps the selected category valid for a language or country code. It picks a region, lists the
 * category labels that ReadyState.categoriesForRegion gives for it, and, when the current
 * selection is missing, may pass one label to onResolved. p builds a fresh instance through t and
 * runs v at once.
 */
package app.epg.ui;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResolveLanguageSuspendLambda extends J3.i_2 implements Q3.e_2 {
    public final String fallbackLang;
    public final String langCode;
    public final Q3.c_2 onResolved;
    public final ReadyState state;

    public ResolveLanguageSuspendLambda(ReadyState readyState, String str, String str2, Q3.c_2 function1, H3.d_2 continuation) {
        super(2, continuation);
        this.state = readyState;
        this.langCode = str;
        this.fallbackLang = str2;
        this.onResolved = function1;
    }

    @Override
    public final Object p(Object firstArg, Object secondArg) {
        b4.x_2 coroutineScope = (b4.x_2) firstArg;
        return ((ResolveLanguageSuspendLambda) t((H3.d_2) secondArg, coroutineScope)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object pendingValue) {
        String str = fallbackLang;
        Q3.c_2 function1 = onResolved;
        return new ResolveLanguageSuspendLambda(state, langCode, str, function1, continuation);
    }

    @Override
    public final Object v(Object result) {
        D3.a_2.f(result);
        String str = langCode;
        String region;
        // A null code, or one for which X3.j_2.s0 is true, uses fallbackLang directly as the
        // region; any other code is mapped by LiveTvKt.regionForCountry.
        if (str == null || X3.j_2.s0(str)) {
            region = fallbackLang;
        } else {
            region = LiveTvKt.regionForCountry(str);
        }
        ReadyState readyState = state;
        Iterable iterable = readyState.categoriesForRegion(region);
        ArrayList categoryLabels2 = new ArrayList(E3.r_2.q0(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each category entry is a D3.j_2 pair, and its h field is taken as the label.
            categoryLabels2.add((String) ((D3.j_2) it.next()).h);
        }
        // Nothing changes when the selection is still listed, e.g. "Sports" with labels ["News",
        // "Sports"].
        if (categoryLabels2.contains(readyState.selectedCategory)) {
            return D3.A_2.a;
        }
        String str2 = (String) E3.p_2.E0(categoryLabels2);
        // onResolved runs only when E3.p_2.E0 returns a non-null label for the list, so a region
        // without labels can leave the selection unchanged.
        if (str2 != null) {
            onResolved.b(str2);
        }
        return D3.A_2.a;
    }
}
