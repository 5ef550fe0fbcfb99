/*
 * Resumption frame for SuspendStep.emit: v keeps the result, sets the sign bit of state and
 * re-enters emit with null and this frame.
 */
package app.api;

public final class SuspendStepEmitContinuation extends J3.c_2 {
    public Object result;
    public int state;
    public final SuspendStep source;

    public SuspendStepEmitContinuation(SuspendStep suspendStep, H3.d_2 continuation) {
        super(continuation);
        this.source = suspendStep;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
