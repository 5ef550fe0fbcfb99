/*
 * Calls b() on the applier's current node; the cast requires that node to implement
 * ComposeNodeLifecycleCallback, otherwise ClassCastException is thrown.
 */
package app.compose.ops

import E.m_2
import H.H0_2
import H.t_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback

/**
 * Notifies the applier's current node through its [ComposeNodeLifecycleCallback].
 */
internal object UseCurrentNode : NodeOperation(0, 0, 3) {
    override fun execute(
        args: m_2,
        applier: Applier<*>,
        slots: H0_2,
        rememberManager: t_2,
    ) {
        (applier.current as ComposeNodeLifecycleCallback).b()
    }
}
