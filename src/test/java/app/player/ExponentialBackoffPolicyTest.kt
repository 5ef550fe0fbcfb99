/*
 * Calls ExponentialBackoffPolicy directly with built LoadErrorInfo values to read the retry delay
 * for each error and attempt count. Plain IO errors and a 503 back off by doubling, and a 429 gets
 * no retry at all.
 */
package app.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ExponentialBackoffPolicyTest {
    private val policy = ExponentialBackoffPolicy(14)

    private fun delay(error: IOException, count: Int) = policy.getRetryDelayMsFor(
        LoadErrorInfo(LoadEventInfo(0, DataSpec(Uri.EMPTY), 0), MediaLoadData(C.DATA_TYPE_MEDIA), error, count),
    )

    private fun http(code: Int) = HttpDataSource.InvalidResponseCodeException(
        code, null, null, emptyMap(), DataSpec(Uri.EMPTY), ByteArray(0),
    )

    @Test
    fun loadErrorsBackOffFrom500MsTo8sThenTurnFatalAtTheSixth() {
        val delays = (1..6).map { delay(IOException("reset"), it) }
        // The delay is 500 × 2^(n−1) for attempts 1 to 5, ending at 8000; at the sixth, TIME_UNSET
        // means no further retry.
        assertEquals(listOf(500L, 1000L, 2000L, 4000L, 8000L, C.TIME_UNSET), delays)
        // Returns 6 for media loads, matching the sixth attempt where the delays stop.
        assertEquals(6, policy.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA))
        // A 503 is treated like any other IO error, with the first delay of 500 ms.
        assertEquals(500L, delay(http(503), 1))
    }

    @Test
    fun a429IsNotRetriedSoTheConcurrentLimitCountdownCanReload() {
        // The 429 gets TIME_UNSET on the first try, so the error reaches the player at once
        // instead of being retried.
        assertEquals(C.TIME_UNSET, delay(http(429), 1))
    }
}
