/*
 * Wraps a repository's account-status request in an endless polling loop. The instance is itself a
 * suspend block over a FlowCollector, and invoke passes the collector straight to fetch.
 */
package app.api

import com.lanvetec.tv.data.models.AccountStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AccountStatusFetcher(
    private val intervalMillis: Long,
    private val service: AccountStatusRepository,
) : suspend (FlowCollector<AccountStatus>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AccountStatus>) = fetch(collector)

    // polls the account status, skipping failed requests
    suspend fun fetch(collector: FlowCollector<AccountStatus>) {
        while (true) {
            val status =
                try {
                    service.api.getAccountStatus()
                } catch (e: Throwable) {
                    null
                }

            status?.let { collector.emit(it) }
            // The loop never returns on its own. It ends only when delay or emit throws, for
            // example when the collecting coroutine is cancelled.
            delay(intervalMillis)
        }
    }
}
