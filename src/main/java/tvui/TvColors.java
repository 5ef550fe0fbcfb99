package tvui;

import a0.o_2;

public abstract class TvColors {
    /**
     * Each color comes from a 32-bit value passed through o_2.d; other classes read them by name.
     */
    public static final long colorA = o_2.d(4279050048L);
    public static final long colorB = o_2.d(4278721121L);
    public static final long colorC = o_2.d(4286696902L);
    public static final long colorD = o_2.d(4289258461L);
    public static final long colorE = o_2.d(4278519834L);
    public static final long colorF = o_2.d(4278915632L);
    public static final long colorG = o_2.d(4279376452L);
    public static final long colorH = o_2.d(4279903584L);
    public static final long colorI = o_2.d(4280167004L);
    public static final long colorJ = o_2.d(4294309887L);
    public static final long colorK = o_2.d(4289311190L);
    public static final long colorL = o_2.d(4285165977L);
    public static final long colorM = o_2.d(4283587202L);
    public static final long colorN = o_2.d(4293881711L);
    public static final long colorO = o_2.d(4286306447L);

    /**
     * Returns colorE, the same value PairScreen's scheme uses in several slots.
     */
    public static long getPrimary() {
        return colorE;
    }
}
