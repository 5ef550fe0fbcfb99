package app.compose.ops

import E.m_2
import H.H0_2
import H.t_2
import androidx.compose.runtime.Applier

/**
 * Closes the slot writer's open groups one by one, notifying the applier for every
 * group that is a node, then ends the final group.
 */
internal object EndMovableContentPlacement : NodeOperation(0, 0, 3) {
    override fun execute(
        args: m_2,
        applier: Applier<*>,
        slots: H0_2,
        rememberManager: t_2,
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        // Each pass calls D() and then i(), and calls R() for groups that d_2.n accepts, so one
        // group is handled per iteration.
        while (true) {
            val position = slots.v
            // The loop ends once v is 0, or v is negative while u is positive. i() still runs once
            // before returning.
            if (position < 0 && slots.u > 0 || position == 0) {
                slots.i()
                return
            }
            slots.D()
            if (H.d_2.n(slots.b, slots.p(slots.v))) nodeApplier.R()
            slots.i()
        }
    }
}
