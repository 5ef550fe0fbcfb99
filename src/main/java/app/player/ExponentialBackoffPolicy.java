package app.player;

import androidx.media3.common.C;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class ExponentialBackoffPolicy extends DefaultLoadErrorHandlingPolicy {

    public ExponentialBackoffPolicy(int i) {
        super(i);
    }

    @Override
    public final int getMinimumLoadableRetryCount(int dataType) {
        return 6;
    }

    // Delay doubles from 500 ms per step, capped at 8000 ms; from a count of 6 on there is no retry.
    @Override
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
        int errorCount = errorInfo.errorCount;
        // A 429 is not retried here: the load fails at once, so the concurrent-limit countdown's
        // prepare() finds the player idle and loads again (prepare() does nothing while a load retries).
        if (errorInfo.exception instanceof HttpDataSource.InvalidResponseCodeException
                && ((HttpDataSource.InvalidResponseCodeException) errorInfo.exception).responseCode == 429) {
            return C.TIME_UNSET;
        }
        if (errorCount >= 6) {
            return C.TIME_UNSET;
        }
        // Counts 0 and 1 both give 500 ms, then 1000, 2000, 4000 and 8000 ms for counts 2 to 5.
        long delayMs = 500L << Math.max(0, --errorCount);
        return delayMs > 8000L ? 8000L : delayMs;
    }
}
