/*
 * Immutable player state for the concurrent-limit overlay, holding the seconds left before the
 * next retry. Two instances are equal when their seconds match.
 */
package app.player;


public final class ConcurrentLimitState implements PlayerState {
    public final int secondsUntilRetry;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        return (that instanceof ConcurrentLimitState) && this.secondsUntilRetry == ((ConcurrentLimitState) that).secondsUntilRetry;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.secondsUntilRetry);
    }

    @Override
    public final String toString() {
        return "ConcurrentLimit(secondsUntilRetry=" + this.secondsUntilRetry + ")";
    }

    /**
     * Zero is accepted; ConcurrencyCountdown stores 0 when it gives up retrying.
     */
    public ConcurrentLimitState(int i) {
        this.secondsUntilRetry = i;
    }
}
