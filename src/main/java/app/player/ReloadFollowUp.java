package app.player;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref;

/**
 * Runs 15000 ms after a reload (a dropped stream or a stall), unless READY cancelled it first. It
 * clears its box, and a "Reconnecting (n of 3)" still shown then goes back to plain buffering, so the
 * attempt number does not stay on screen once that reload is over.
 */
public final class ReloadFollowUp implements Runnable {
    public final Ref.ObjectRef<Runnable> followUpRunnable;
    public final MutableState stateHolder;

    public ReloadFollowUp(Ref.ObjectRef<Runnable> followUpRunnable, MutableState stateHolder) {
        this.followUpRunnable = followUpRunnable;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void run() {
        this.followUpRunnable.element = null;
        Object state = this.stateHolder.getValue();
        if (state instanceof BufferingState && ((BufferingState) state).recoveryAttempt > 0) {
            this.stateHolder.setValue(new BufferingState(0, 3));
        }
    }
}
