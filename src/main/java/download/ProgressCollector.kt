package download

import androidx.activity.OnBackPressedCallback
import e4.b_2
import e4.m_2
import progress.ScopeHolder

class ProgressCollector(
    private val callback: OnBackPressedCallback,
    private val action: suspend (m_2) -> Unit,
    private val scope: ScopeHolder
) {

    suspend operator fun invoke() {
        // When disabled, the action never runs and the collection check is skipped.
        if (!callback.isEnabled)
            return
        var done = false
        // The flag is set by the wrapping flow once the action has collected it.
        action(m_2(b_2(scope.channel, true)) { done = true })
        // Throws IllegalStateException if the action returns without collecting the flow.
        check(done) { "You must collect the progress flow" }
    }
}
