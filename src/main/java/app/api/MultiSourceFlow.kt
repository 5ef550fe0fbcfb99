/*
 * A single Flow class whose behaviour is picked by an integer kind. It can forward another flow
 * through a SuspendStep wrapper, replay a List or an Array, or run a flow builder block. The
 * secondary constructor fixes kind 4 for the block case. The file-level suppression gives access
 * to the coroutines library's internal SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class MultiSourceFlow(
    private val kind: Int,
    private val source: Any?,
) : Flow<Any?> {
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(4, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // The source is cast to match the kind, so a mismatched pair fails with
            // ClassCastException only when the flow is collected.
            0 -> (source as TransformingFlow).collect(
                SuspendStep(collector, 2),
            )

            1 -> (source as MultiSourceFlow).collect(
                SuspendStep(collector, 4),
            )

            2 -> {
                // Elements are emitted in order, and each emit suspends until the collector has
                // taken the element.
                for (element in source as List<*>) {
                    collector.emit(element)
                }
            }

            3 -> {
                for (element in source as Array<*>) {
                    collector.emit(element)
                }
            }

            else -> {
                // runs the flow block with a collector bound to the caller's context
                val scopeCollector =
                    SafeCollector(
                        collector,
                        coroutineContext,
                    )
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(scopeCollector)
                } catch (throwable: Throwable) {
                    // The intercepted continuation is released on both the failing path and the
                    // normal path.
                    scopeCollector.releaseIntercepted()
                    throw throwable
                }
                scopeCollector.releaseIntercepted()
            }
        }
    }
}
