package app.request

import app.coroutines.Slot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

/**
 * Each call replaces the run held in slot. The previous run is cancelled and awaited before body
 * starts, so only one body runs at a time.
 */
class SingleFlightRunner(
    private val block: (CoroutineScope) -> Any?,
    private val slot: AtomicReference<Slot?>,
    private val body: suspend (Any?) -> Any?
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return scope.commonLogic()
    }
    private suspend fun CoroutineScope.commonLogic(): Any? {
        // block runs before the previous run is cancelled, so it can overlap the old run.
        val current = Slot(
            deferred = this.coroutineContext.job,
            value = block(this)
        )

        // Cancel the previous run and wait for it before this one starts
        val previous = slot.getAndSet(current)
        if (previous != null) {
            previous.deferred.cancelAndJoin()
        }

        try {
            return body(current.value)
        } finally {
            // Clear the slot unless another run has already taken it over
            while (!slot.compareAndSet(current, null) && slot.get() === current) {
            }
        }
    }
}
