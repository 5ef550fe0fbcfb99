package app.player;

public final class ExponentialBackoffPolicy extends D4.n_2 {

    public ExponentialBackoffPolicy(int i) {
        super(i);
    }

    @Override
    public final int j(int i) {
        return 6;
    }

    // Delay doubles from 500 ms per step, capped at 8000 ms; from a count of 6 on there is no retry.
    @Override
    public final long m(L1.n_2 errorInfo) {
        int indexForPositionUs = errorInfo.b;
        if (indexForPositionUs >= 6) {
            return -9223372036854775807L;
        }
        // Counts 0 and 1 both give 500 ms, then 1000, 2000, 4000 and 8000 ms for counts 2 to 5.
        long delayMs = 500L << Math.max(0, --indexForPositionUs);
        return delayMs > 8000L ? 8000L : delayMs;
    }
}
