/*
 * A no-argument callback that writes its fixed int, boxed as an Integer, into destinationState
 * through setValue each time it is invoked, then returns Unit.
 */
package app.series;

import H.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueFunction implements Function0 {
    public final c0_2 destinationState;
    public final int value;

    public SetValueFunction(int value, c0_2 destinationState) {
        this.value = value;
        this.destinationState = destinationState;
    }

    @Override
    public final Object invoke() {
        Integer num = this.value;
        this.destinationState.setValue(num);
        return Unit.INSTANCE;
    }
}
