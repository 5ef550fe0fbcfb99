package tvui;

import B0.I_2;

import i2.Q_2;

public abstract class TvTypography {
    /**
     * Fifteen styles, from size 48 down to 10; each pairs a size with a larger second value, for
     * example 48 with 54 and 10 with 13.
     */
    public static final Q_2 typography = new Q_2(new I_2(0L, a.a_2.W(48), G0.k_2.l, 0L, 0, a.a_2.W(54), 16646137), new I_2(0L, a.a_2.W(36), G0.k_2.l, 0L, 0, a.a_2.W(42), 16646137), new I_2(0L, a.a_2.W(28), G0.k_2.l, 0L, 0, a.a_2.W(34), 16646137), new I_2(0L, a.a_2.W(22), G0.k_2.l, 0L, 0, a.a_2.W(28), 16646137), new I_2(0L, a.a_2.W(20), G0.k_2.l, 0L, 0, a.a_2.W(26), 16646137), new I_2(0L, a.a_2.W(18), G0.k_2.l, 0L, 0, a.a_2.W(24), 16646137), new I_2(0L, a.a_2.W(17), G0.k_2.l, 0L, 0, a.a_2.W(22), 16646137), new I_2(0L, a.a_2.W(15), G0.k_2.k, 0L, 0, a.a_2.W(20), 16646137), new I_2(0L, a.a_2.W(13), G0.k_2.k, 0L, 0, a.a_2.W(17), 16646137), new I_2(0L, a.a_2.W(15), G0.k_2.j, 0L, 0, a.a_2.W(20), 16646137), new I_2(0L, a.a_2.W(14), G0.k_2.j, 0L, 0, a.a_2.W(19), 16646137), new I_2(0L, a.a_2.W(12), G0.k_2.j, 0L, 0, a.a_2.W(16), 16646137), new I_2(0L, a.a_2.W(13), G0.k_2.k, 0L, 0, a.a_2.W(17), 16646137), new I_2(0L, a.a_2.W(12), G0.k_2.k, 0L, 0, a.a_2.W(15), 16646137), new I_2(0L, a.a_2.W(10), G0.k_2.l, 0L, 0, a.a_2.W(13), 16646137));
}
