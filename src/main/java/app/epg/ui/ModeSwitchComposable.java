/*
 * Calls a mode-switch function again with a stored int, click action and T.o_2 value. $r8$classId
 * 0 goes to GridComposablesKt.modeSwitch and any other value goes to
 * android.support.v4.media.session.b_2.c. $$changed is passed through H.d_2.Z with its lowest bit
 * set.
 */
package app.epg.ui;

public final class ModeSwitchComposable implements Q3.e_2 {
    public final int $$changed;
    public final int $$default;
    public final int $r8$classId;
    public final Q3.a_2 $onClick;
    public final T.o_2 $view;

    /**
     * In argument order, the first int becomes $$default, the fourth becomes $$changed and the
     * last selects the class id.
     */
    public ModeSwitchComposable(int r2, Q3.a_2 function0, T.o_2 oVarF, int r5, int i) {
        this.$r8$classId = i;
        this.$onClick = function0;
        this.$$default = r2;
        this.$view = oVarF;
        this.$$changed = r5;
    }

    @Override
    public final Object p(Object arg1, Object arg2) {
        H.p_2 composer = (H.p_2) arg1;
        ((Integer) arg2).getClass();
        switch (this.$r8$classId) {
            case 0:
                GridComposablesKt.modeSwitch(this.$$default, this.$onClick, this.$view, composer, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
            default:
                android.support.v4.media.session.b_2.c(this.$$default, this.$onClick, this.$view, composer, H.d_2.Z(this.$$changed | 1));
                return D3.A_2.a;
        }
    }
}
