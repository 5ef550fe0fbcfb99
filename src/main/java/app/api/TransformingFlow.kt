/*
 * Wraps an upstream flow so that each value passes through a TransformCollector before it reaches
 * the downstream collector. The kind chooses the mode number and the argument, often a repository
 * or store, that the collector receives. Kind 7 collects a MutableStateFlow with the argument
 * first and the downstream collector third. It treats an AbortFlowException raised by its own
 * collector as a normal end. Kind 6 has no branch of its own, so it and any other unlisted kind
 * fall to the last case, which needs a MultiSourceFlow source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.api

import collectors.TransformCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException

class TransformingFlow(
    private val source: Flow<*>,
    private val arg: Any?,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Each arg cast happens at collection time, so an argument of the wrong type only
            // fails once the flow is collected.
            0 -> source.collect(
                TransformCollector(
                    collector,
                    2,
                    arg as PinnedRepository,
                ),
            )

            1 -> source.collect(
                TransformCollector(
                    collector,
                    3,
                    arg as ItemsRepository,
                ),
            )

            2 -> source.collect(
                TransformCollector(
                    collector,
                    4,
                    arg as SelectedCodeStore,
                ),
            )

            3 -> source.collect(
                TransformCollector(
                    collector,
                    5,
                    arg,
                ),
            )

            4 -> source.collect(
                TransformCollector(
                    collector,
                    6,
                    arg as String,
                ),
            )

            5 -> source.collect(
                TransformCollector(
                    collector,
                    8,
                    arg as Array<String>,
                ),
            )

            7 -> {
                val transformCollector =
                    TransformCollector(
                        arg,
                        11,
                        collector,
                    )
                // an abort raised by this collector ends the collection normally
                try {
                    (source as MutableStateFlow<*>).collect(transformCollector)
                } catch (e: AbortFlowException) {
                    // An abort owned by another collector, such as an enclosing take or first,
                    // must keep propagating so that operator can end its own collection.
                    if (e.owner !== transformCollector) throw e
                }
            }

            else -> (source as MultiSourceFlow).collect(
                TransformCollector(
                    collector,
                    12,
                    arg,
                ),
            )
        }
    }
}
