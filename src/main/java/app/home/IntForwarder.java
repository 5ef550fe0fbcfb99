/*
 * Function1 that unboxes an Integer argument, passes the same value re-boxed to target, and
 * returns Unit. Both kind branches run identical code, so kind does not change the result.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntForwarder implements Function1 {
    // Selects which forwarding body runs
    public final int kind;
    public final Function1 target;

    public IntForwarder(int i, Function1 function1) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument fails at this cast, and a null one fails at num.intValue() with
        // NullPointerException, in both cases before target is called.
        Integer num = (Integer) obj;
        switch (this.kind) {
            case 0:
                this.target.invoke(Integer.valueOf(num.intValue()));
                return Unit.INSTANCE;
            default:
                this.target.invoke(Integer.valueOf(num.intValue()));
                return Unit.INSTANCE;
        }
    }
}
