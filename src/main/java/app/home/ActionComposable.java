/*
 * Renders one of three HomeUi buttons, chosen by kind, from a stored click callback and change
 * flags. Each call casts its first argument to H.p_2 and passes it on. The flags go through
 * H.d_2.Z with 1 OR-ed in, and every path returns D3.A_2.a.
 */
package app.home;

public final class ActionComposable implements Q3.e_2 {
    public final int kind;
    public final Q3.a_2 onClick;
    public final int changedFlags;

    /**
     * The first int becomes changedFlags and the second becomes kind, which is the reverse of the
     * field order.
     */
    public ActionComposable(int i, int i2, Q3.a_2 function0) {
        this.kind = i2;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        H.p_2 composer = (H.p_2) obj;
        Integer num = (Integer) obj2;
        // Kind 0 is SignOutButton and kind 1 is ChangeCountryButton. Any other value, not just 2,
        // falls to SwitchCountryButton. The Integer argument is only dereferenced, so a null there
        // throws NullPointerException before any button is drawn.
        switch (this.kind) {
            case 0:
                num.getClass();
                HomeUi.SignOutButton(this.onClick, composer, H.d_2.Z(this.changedFlags | 1));
                return D3.A_2.a;
            case 1:
                num.intValue();
                HomeUi.ChangeCountryButton(this.onClick, composer, H.d_2.Z(this.changedFlags | 1));
                return D3.A_2.a;
            default:
                num.intValue();
                HomeUi.SwitchCountryButton(this.onClick, composer, H.d_2.Z(this.changedFlags | 1));
                return D3.A_2.a;
        }
    }
}
