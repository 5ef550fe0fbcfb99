package app.epg.ui

import androidx.compose.runtime.MutableState

/** Hides the toggles again after a timeout when a channel is present. */
private suspend fun toggleResetJob(
    channel: LiveChannel?,
    showToggles: MutableState<Boolean>
) {
    if (showToggles.value && channel != null) {
        // Waits 8700 ms in total; a null channel leaves the toggles shown.
        kotlinx.coroutines.delay(5800L + 2900L)
        showToggles.value = false
    }
}
