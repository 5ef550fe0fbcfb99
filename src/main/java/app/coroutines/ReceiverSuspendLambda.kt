/*
 * Hand-written state machine over ContinuationImpl that runs block once: label 0 starts it, label
 * 1 takes its resumed result, and any later resume throws. The file-level Suppress permits access
 * to the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that invokes [block] with [receiver] on its first resumption and
 * returns the next result unchanged.
 */
internal class ReceiverSuspendLambda(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend Continuation<Any?>.() -> Any?,
    private val receiver: Continuation<Any?>,
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // Passing this as the continuation means a suspending block resumes here with
                // label 1.
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Continuation<Any?>, Continuation<Any?>, Any?>).invoke(receiver, this)
            }

            1 -> {
                label = 2
                // Returns the resumed value, or rethrows the block's failure.
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
