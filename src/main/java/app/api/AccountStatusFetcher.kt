package app.api

import com.lanvetec.tv.data.models.AccountStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AccountStatusFetcher(
    private val userId: Long,
    private val service: ApiClientFactory,
) : suspend (FlowCollector<AccountStatus>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AccountStatus>) = fetch(collector)

    // polls the account status, skipping failed requests
    suspend fun fetch(collector: FlowCollector<AccountStatus>) {
        // Never returns normally; it ends only by cancellation or a failing emit.
        while (true) {
            val status =
                try {
                    service.api.getAccountStatus()
                } catch (e: Throwable) {
                    null
                }

            status?.let { collector.emit(it) }
            // userId is used as the wait in milliseconds between polls.
            delay(userId)
        }
    }
}
