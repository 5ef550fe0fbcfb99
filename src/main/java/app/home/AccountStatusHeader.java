/*
 * Emits one header row for a list item: after the item scope is checked, the row node is created
 * or reused and given its policy, locals, key and modifier before its children are emitted. The
 * children are a count badge when count is positive, a status badge and label when status is
 * non-null, and a trailing element. Every path returns D3.A_2.a.
 */
package app.home;

import A.j0_2;

import H.n0_2;

import app.ui.SharedComposables;

import com.lanvetec.tv.data.models.AccountStatus;

/**
 * Header row with an optional count (shown only when positive) and the account status, when known.
 */
public final class AccountStatusHeader implements Q3.f_2 {
    /**
     * Passed with the mask 6 to the layout helper wrapped around the full-width modifier.
     */
    public final float padding;
    public final long count;
    public final AccountStatus status;

    public AccountStatusHeader(float padding, long count, AccountStatus status) {
        this.padding = padding;
        this.count = count;
        this.status = status;
    }

    @Override
    public final Object o(Object scope, Object composerArg, Object changedArg) {
        v.c_2 itemScope = (v.c_2) scope;
        H.p_2 composer = (H.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        R3.k_2.f(itemScope, "$this$item");
        // Content is emitted unless the changed bits masked with 17 equal 16 and composer.B()
        // returns true; in that case composer.P() runs instead.
        if ((intValue & 17) != 16 || !composer.B()) {
            T.l_2 modifier = T.l_2.a;
            T.o_2 rowModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.h(modifier, 1.0f), this.padding, 6);
            u.a_2 arrangement = u.i_2.a;
            u.D_2 rowPolicy = u.C_2.a(new u.f_2(8), T.b_2.r, composer, 54);
            int compositeKey = composer.P_3;
            n0_2 localMap = composer.m();
            T.o_2 materializedModifier = T.a_2.d(composer, rowModifier);
            s0.g_2.g.getClass();
            s0.k_2 nodeFactory = s0.f_2.b;
            composer.Y();
            // composer.O picks between building a new node through nodeFactory and calling h0() on
            // the existing one.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, rowPolicy);
            H.d_2.V(composer, s0.f_2.d, localMap);
            s0.e_2 setCompositeKey = s0.f_2.f;
            // The composite key is written on first creation, or when the value from K() differs
            // from it.
            if (composer.O || !R3.k_2.a(composer.K(), compositeKey)) {
                j0_2.q(compositeKey, composer, compositeKey, setCompositeKey);
            }
            H.d_2.V(composer, s0.f_2.c, materializedModifier);
            composer.U(794240516);
            long count = this.count;
            // A count of 0 or below draws no badge, while 1 or more draws CountBadge.
            if (count > 0) {
                SharedComposables.CountBadge(count, composer, 0);
            }
            composer.p(false);
            composer.U(794243584);
            AccountStatus accountStatus = this.status;
            // With a null status the row holds only the optional count badge and the trailing
            // element.
            if (accountStatus != null) {
                SharedComposables.AccountStatusBadge(accountStatus, composer, 0);
                SharedComposables.AccountStatusLabel(accountStatus, composer, 0);
            }
            composer.p(false);
            u.b_2.a(composer, u.E_2.a(androidx.compose.foundation.layout.a_2.v(modifier, 0), 1.0f));
            // Paired with composer.Y() above and runs once every child has been emitted.
            composer.p(true);
        } else {
            composer.P();
        }
        return D3.A_2.a;
    }
}
