package app.nav

import app.flow.PayloadRequest
import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the live payload flow once; any failure is caught and dropped.
 */
internal class PrimeLivePayloadLambda(
    private val app: LanvetecApp,
) : suspend (CoroutineScope) -> Unit {

    public override suspend operator fun invoke(scope: CoroutineScope) {
        // Failures from loading or collecting never reach the caller, because the runCatching
        // result is discarded.
        runCatching {
            app.livePayloadStore
                .stream(PayloadRequest(PayloadRequest.HOME_GROUP_ID, false))
                .collect(NoOpCollector.INSTANCE)
        }
    }
}
