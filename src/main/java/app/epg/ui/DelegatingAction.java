/*
 * Calls the wrapped action's d() and returns D3.A_2.a. Both branches of the switch on $r8$classId
 * do the same thing, so the id has no effect.
 */
package app.epg.ui;

public final class DelegatingAction implements Q3.a_2 {
    public final int $r8$classId;
    public final Q3.a_2 action;

    public DelegatingAction(int r1, Q3.a_2 function0) {
        this.$r8$classId = r1;
        this.action = function0;
    }

    @Override
    public final Object d() {
        switch (this.$r8$classId) {
            case 0:
                action.d();
                return D3.A_2.a;
            default:
                action.d();
                return D3.A_2.a;
        }
    }
}
