/*
 * Supplies composable content for one of two slots chosen by classId: 0 shows a navigation entry
 * from a label and click action, and any other value shows an item row from a list and an
 * item-click callback. value and callback are cast per branch, so they must match the classId
 * given to the constructor or a ClassCastException results. Both branches return D3.A_2.a.
 */
package app.home;

import java.util.List;

/**
 * Composable content lambdas: the top navigation entry (class id 0) and the item row (otherwise).
 */
public final class TopNavLambda implements Q3.f_2 {
    public final int classId;
    public final Object value;
    public final D3.e_2 callback;

    public TopNavLambda(Object value, D3.e_2 callback, int classId) {
        this.classId = classId;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object o(Object scope, Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                {
                    u.E_2 rowScope = (u.E_2) scope;
                    H.p_2 composer = (H.p_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    R3.k_2.f(rowScope, "$this$TvTopNav");
                    // Content is emitted unless the changed bits masked with 17 equal 16 and
                    // composer.B() returns true, in which case composer.P() runs.
                    if ((intValue & 17) != 16 || !composer.B()) {
                        String label = (String) this.value;
                        // In this branch the callback must be a Q3.a_2, while the other branch
                        // needs a Q3.c_2.
                        Q3.a_2 onClick = (Q3.a_2) this.callback;
                        HomeComponents.NavItem(label, onClick, composer, 0);
                    } else {
                        composer.P();
                    }
                    return D3.A_2.a;
                }
            default:
                {
                    v.c_2 itemScope = (v.c_2) scope;
                    H.p_2 composer = (H.p_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    R3.k_2.f(itemScope, "$this$item");
                    if ((intValue & 17) != 16 || !composer.B()) {
                        composer.U(2016352459);
                        Q3.c_2 onItemClick = (Q3.c_2) this.callback;
                        // composer.f compares the callback with the one seen before, and K() reads
                        // the stored value used in the check below.
                        boolean callbackChanged = composer.f(onItemClick);
                        Object remembered = composer.K();
                        // Re-create the click lambda only when the callback changed or nothing is remembered yet
                        if (callbackChanged || remembered == H.l_2.a) {
                            // Stored with e0, so the next emission reads it back through K() and
                            // passes the same lambda to ItemRow while the callback is unchanged.
                            remembered = new ItemClickLambda(1, onItemClick);
                            composer.e0(remembered);
                        }
                        Q3.c_2 rememberedClick = (Q3.c_2) remembered;
                        composer.p(false);
                        // value must be a List here; 384 is passed as the changed bits along with
                        // the modifier built from T.l_2.a.
                        HomeComponents.ItemRow((List) this.value, rememberedClick,
                                androidx.compose.foundation.layout.a_2.o(T.l_2.a, 0.0F, 6, 1), composer, 384);
                    } else {
                        composer.P();
                    }
                    return D3.A_2.a;
                }
        }
    }
}
