/*
 * Replays HomeUi.FeaturedRow with the captured playing and channel pairs, selection callback and
 * modifier. It takes the H.p_2 from the first argument and returns D3.A_2.a.
 */
package app.home;

public final class ChannelRowComposable implements Q3.e_2 {
    public final int $$changed;
    public final D3.j_2 $channel;
    public final T.o_2 $modifier;
    public final Q3.c_2 $onSelect;
    public final D3.j_2 $playing;
    public final int kind;

    /**
     * The parameter order differs from the field order. pair goes to $playing, pair2 to $channel,
     * i to $$changed, and i2 to kind.
     */
    public ChannelRowComposable(D3.j_2 pair, D3.j_2 pair2, Q3.c_2 function1, T.o_2 modifier, int i, int i2) {
        this.kind = i2;
        this.$playing = pair;
        this.$channel = pair2;
        this.$onSelect = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object p(Object p0, Object p1) {
        // Both kinds make the identical FeaturedRow call, so the output does not depend on kind.
        // $$changed has 1 OR-ed in and goes through H.d_2.Z each time.
        switch (this.kind) {
            case 0:
                H.p_2 composer = (H.p_2) p0;
                ((Integer) p1).getClass();
                HomeUi.FeaturedRow(this.$playing, this.$channel, this.$onSelect, this.$modifier, composer, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
            default:
                H.p_2 composer2 = (H.p_2) p0;
                ((Integer) p1).getClass();
                HomeUi.FeaturedRow(this.$playing, this.$channel, this.$onSelect, this.$modifier, composer2, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
        }
    }
}
