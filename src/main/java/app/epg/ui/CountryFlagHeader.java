/*
 * Emits a row node holding a favourites chip followed by a region header. The header label comes
 * from activeCountryCode: a two-letter code becomes a flag emoji plus the name from
 * LiveTvKt.countryNameFor, and other codes get an empty flag before the name. A null code falls
 * back to a fixed world label. When the low two flag bits equal 2 and composer.B() is true, p
 * calls composer.P() and emits nothing.
 */
package app.epg.ui;

import java.util.Locale;

public final class CountryFlagHeader implements Q3.e_2 {
    public final boolean $isVisible;
    public final Q3.a_2 $modifier;
    public final Q3.a_2 $topActions;
    public final String activeCountryCode;

    public CountryFlagHeader(boolean z, Q3.a_2 function0, String str, Q3.a_2 function02) {
        this.$isVisible = z;
        this.$topActions = function0;
        this.activeCountryCode = str;
        this.$modifier = function02;
    }

    @Override
    public final Object p(Object arg1, Object arg2) {
        H.p_2 composer = (H.p_2) arg1;
        int iIntValue = ((Number) arg2).intValue();
        if ((iIntValue & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            T.f_2 verticalAlignment = T.b_2.r;
            u.a_2 arrangement = u.i_2.a;
            u.f_2 spacing = new u.f_2(10);
            T.l_2 l_2Var = T.l_2.a;
            u.D_2 measurePolicy = u.C_2.a(spacing, verticalAlignment, composer, 54);
            int compositeKeyHash = composer.P_3;
            H.n0_2 n0VarM = composer.m();
            T.o_2 oVarD = T.a_2.d(composer, l_2Var);
            s0.g_2.g.getClass();
            s0.k_2 k_2Var = s0.f_2.b;
            composer.Y();
            // composer.O chooses between creating the node with l(k_2Var) and calling h0(). After
            // that, the measure policy, the composer.m() value and the modifier are set in that
            // order.
            if (composer.O) {
                composer.l(k_2Var);
            } else {
                composer.h0();
            }
            H.d_2.V(composer, s0.f_2.e, measurePolicy);
            H.d_2.V(composer, s0.f_2.d, n0VarM);
            s0.e_2 e_2Var = s0.f_2.f;
            // The composite key hash is written only when composer.O is set or the value from
            // composer.K() differs from it.
            if (composer.O || !R3.k_2.a(composer.K(), compositeKeyHash)) {
                A.j0_2.q(compositeKeyHash, composer, compositeKeyHash, e_2Var);
            }
            H.d_2.V(composer, s0.f_2.c, oVarD);
            // The chip is emitted before the header, so it comes first in the row.
            LiveTvKt.favoritesChip(this.$isVisible, this.$topActions, composer, 0);
            String str = this.activeCountryCode;
            String label;
            // A null code, or a code for which X3.j_2.s0 is true, takes the world-label branch.
            if (str != null && !X3.j_2.s0(str)) {
                // Upper-casing uses Locale.ROOT, so the result does not depend on the device
                // locale.
                String upperCase = X3.j_2.L0(str).toString().toUpperCase(Locale.ROOT);
                R3.k_2.e(upperCase, "toUpperCase(...)");
                String flag;
                // Example: "us" becomes "US"; 'U' (85) + 127397 = 127482, which is above 0xFFFF,
                // so Character.toChars returns a surrogate pair for each letter.
                if (upperCase.length() == 2) {
                    // Shift each letter to its regional indicator symbol to build the flag emoji
                    int iCharAt = upperCase.charAt(0) + 127397;
                    int iCharAt2 = upperCase.charAt(1) + 127397;
                    char[] cArrChars = Character.toChars(iCharAt);
                    R3.k_2.e(cArrChars, "toChars(...)");
                    String str2 = new String(cArrChars);
                    char[] cArrChars2 = Character.toChars(iCharAt2);
                    R3.k_2.e(cArrChars2, "toChars(...)");
                    flag = str2.concat(new String(cArrChars2));
                } else {
                    // Codes of any other length keep an empty flag, so the label starts with a
                    // space, e.g. "USA" gives " " plus the country name.
                    flag = "";
                }
                label = flag + " " + LiveTvKt.countryNameFor(str);
            } else {
                label = "\ud83c\udf0d World";
            }
            LiveTvKt.regionHeader(label, this.$modifier, composer, 0);
            composer.p(true);
        }
        return D3.A_2.a;
    }
}
