/*
 * Calls one of four screen sections: HomeUi.CountryHeader, CountryPickerKt.FlowChips,
 * LiveTvKt.countryChipRow or UiHelpers.SeriesScreen. Each of the four constructors fixes kind and
 * puts its arguments into the untyped fields $user, $ups and $onTabAction. p casts those fields
 * back according to kind, so each field's type is only defined together with the constructor that
 * filled it. $$dirty is forwarded unchanged, while $$changed has 1 OR-ed in and goes through
 * H.d_2.Z.
 */
package app.home;

import app.api.TvApi;
import app.detail.UiHelpers;
import app.epg.ui.CountryPickerKt;
import app.epg.ui.LiveTvKt;

import java.util.LinkedHashMap;
import java.util.List;

public final class ScreenSectionComposable implements Q3.e_2 {
    public final int kind;
    public final Object $ups;
    public final int $$changed;
    public final Object $onTabAction;
    public final int $$dirty;
    public final Object $user;

    /**
     * Kind 2: $ups holds the LinkedHashMap, $user the String and $onTabAction the one-argument
     * callback. The leading int is $$dirty and the trailing int is $$changed.
     */
    public ScreenSectionComposable(int i, LinkedHashMap linkedHashMap, String str, Q3.c_2 function1, int i2) {
        this.kind = 2;
        this.$$dirty = i;
        this.$ups = linkedHashMap;
        this.$user = str;
        this.$onTabAction = function1;
        this.$$changed = i2;
    }

    /**
     * Kind 0: $ups holds the zero-argument callback and $onTabAction holds the modifier, despite
     * their names.
     */
    public ScreenSectionComposable(String str, int i, Q3.a_2 function0, T.o_2 modifier, int i2) {
        this.kind = 0;
        this.$user = str;
        this.$$dirty = i;
        this.$ups = function0;
        this.$onTabAction = modifier;
        this.$$changed = i2;
    }

    /**
     * Kind 3: $user holds the TvApi, $onTabAction the two-argument lambda and $ups the
     * zero-argument callback.
     */
    public ScreenSectionComposable(TvApi tvApi, int i, Q3.e_2 binaryLambda, Q3.a_2 function0, int i2) {
        this.kind = 3;
        this.$user = tvApi;
        this.$$dirty = i;
        this.$onTabAction = binaryLambda;
        this.$ups = function0;
        this.$$changed = i2;
    }

    /**
     * Kind 1: both ints come first, with $$dirty before $$changed, and the list comes last in
     * $ups.
     */
    public ScreenSectionComposable(int i, int i2, Q3.c_2 function1, String str, List list) {
        this.kind = 1;
        this.$ups = list;
        this.$$dirty = i;
        this.$user = str;
        this.$onTabAction = function1;
        this.$$changed = i2;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        // Every cast below depends on the constructor that set kind. A field holding a different
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                H.p_2 composer = (H.p_2) obj;
                ((Integer) obj2).getClass();
                HomeUi.CountryHeader((String) this.$user, this.$$dirty, (Q3.a_2) this.$ups, (T.o_2) this.$onTabAction, composer, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
            case 1:
                H.p_2 composer2 = (H.p_2) obj;
                ((Integer) obj2).intValue();
                CountryPickerKt.FlowChips((List) this.$ups, this.$$dirty, (String) this.$user, (Q3.c_2) this.$onTabAction, composer2, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
            case 2:
                H.p_2 composer3 = (H.p_2) obj;
                ((Integer) obj2).getClass();
                LiveTvKt.countryChipRow(this.$$dirty, (LinkedHashMap) this.$ups, (String) this.$user, (Q3.c_2) this.$onTabAction, composer3, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
            default:
                H.p_2 composer4 = (H.p_2) obj;
                ((Integer) obj2).intValue();
                UiHelpers.SeriesScreen((TvApi) this.$user, this.$$dirty, (Q3.e_2) this.$onTabAction, (Q3.a_2) this.$ups, composer4, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
        }
    }
}
