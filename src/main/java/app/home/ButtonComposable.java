/*
 * Forwards a stored click callback, a T.o_2 modifier and change flags to either
 * HomeUi.CountryPrompt or LiveTvKt.guideButton. It uses the H.p_2 taken from the first call
 * argument and returns D3.A_2.a.
 */
package app.home;

import app.epg.ui.LiveTvKt;

public final class ButtonComposable implements Q3.e_2 {
    public final int kind;
    public final Q3.a_2 onClick;
    public final T.o_2 modifier;
    public final int changedFlags;

    /**
     * The third argument is the change flags and the fourth selects the kind.
     */
    public ButtonComposable(Q3.a_2 function0, T.o_2 modifier, int i, int i2) {
        this.kind = i2;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        H.p_2 composer = (H.p_2) obj;
        ((Integer) obj2).getClass();
        int i = this.kind;
        T.o_2 modifier = this.modifier;
        int i2 = this.changedFlags;
        Q3.a_2 function0 = this.onClick;
        // Only kind 0 reaches CountryPrompt, and every other kind value goes to guideButton.
        switch (i) {
            case 0:
                HomeUi.CountryPrompt(function0, modifier, composer, H.d_2.Z(i2 | 1));
                return D3.A_2.a;
            default:
                LiveTvKt.guideButton(function0, modifier, composer, H.d_2.Z(i2 | 1));
                return D3.A_2.a;
        }
    }
}
