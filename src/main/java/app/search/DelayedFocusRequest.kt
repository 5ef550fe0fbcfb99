/*
 * Waits 150 ms, then requests focus, and ignores any exception the request throws.
 */
package app.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedFocusRequest(
    private val focusRequester: FocusRequester,
) {
    suspend fun run() {
        delay(150)
        runCatching { focusRequester.requestFocus() }
    }
}
