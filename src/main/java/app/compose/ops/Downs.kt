/*
 * Replays a stored descent path: each down call makes that node the applier's current node, so
 * after a non-empty array the current node is its last entry.
 */
package app.compose.ops

import E.m_2
import H.H0_2
import H.t_2
import androidx.compose.runtime.Applier

/**
 * Moves the applier down into each node held in operand 0, in order.
 */
internal object Downs : NodeOperation(0, 1, 1) {
    override fun describeOperand(i: Int): String = if (i == 0) "nodes" else super.describeOperand(i)

    override fun execute(
        args: m_2,
        applier: Applier<*>,
        slots: H0_2,
        rememberManager: t_2,
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        @Suppress("UNCHECKED_CAST")
        for (node in args.f(0) as Array<Any?>) nodeApplier.down(node)
    }
}
