@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.api

import collectors.TransformCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import payload.LivePayloadStore
import kotlin.jvm.internal.Ref

class TransformingFlow(
    private val source: Flow<*>,
    private val arg: Any?,
    val kind: Int,
) : Flow<Any?> {
    /**
     * Each kind fixes both the source type and the argument type; a mismatch throws
     * ClassCastException only when collection starts.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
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

            3 -> (source as X1.k_2).collect(
                TransformCollector(
                    collector,
                    5,
                    arg as LivePayloadStore,
                ),
            )

            4 -> source.collect(
                TransformCollector(
                    collector,
                    6,
                    arg as String,
                ),
            )

            5 -> (source as e4.Q_2).collect(
                TransformCollector(
                    collector,
                    8,
                    arg as Array<String>,
                ),
            )

            // A fresh ObjectRef for every collection keeps state from leaking between collectors.
            6 -> (source as f4.n_2).collect(
                N4.s(
                    Ref.ObjectRef<Any?>(),
                    collector,
                    arg as e4.Y_2,
                ),
            )

            7 -> {
                // Arguments come in a different order from the other branches; do not reorder
                // them.
                val transformCollector =
                    TransformCollector(
                        arg as g1.t_2,
                        11,
                        collector,
                    )
                // an abort raised by this collector ends the collection normally
                try {
                    (source as e4.c0_2).collect(transformCollector)
                } catch (e: AbortFlowException) {
                    // Aborts from any other collector must keep propagating so their own flows can
                    // stop.
                    if (e.owner !== transformCollector) throw e
                }
            }

            else -> (source as MultiSourceFlow).collect(
                TransformCollector(
                    collector,
                    12,
                    arg as N4.v_2,
                ),
            )
        }
    }
}
