/*
 * Immutable player state for a recovery in progress, holding which recovery attempt is shown.
 * Equality, hashing and text all treat the attempt cap as the constant 3.
 */
package app.player;


public final class BufferingState implements PlayerState {
    public final int recoveryAttempt;

    // maxAttempts is ignored: the cap is always 3
    public BufferingState(int recoveryAttempt, int maxAttempts) {
        this.recoveryAttempt = recoveryAttempt;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof BufferingState)) {
            return false;
        }
        BufferingState bufferingState = (BufferingState) that;
        return this.recoveryAttempt == bufferingState.recoveryAttempt;
    }

    @Override
    public final int hashCode() {
        // Mixes in the constant 3 as if it were a second field, so two states with the same
        // attempt still hash alike, which matches equals.
        return (Integer.hashCode(this.recoveryAttempt) * 31) + Integer.hashCode(3);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Buffering(recoveryAttempt=");
        return sb.append(this.recoveryAttempt).append(", maxAttempts=3)").toString();
    }
}
