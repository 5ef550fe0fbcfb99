package app.epg.ui

import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.flow.first

private suspend fun countrySelectJob(
    settingsRepository: LanvetecApp,
    code: String
) {
    // Collect the pinned country codes from the settings repository
    val pinned = settingsRepository.countries.pinnedCodes.first()
    // Toggles the pin based only on the first emitted snapshot of pinned codes.
    if (code in pinned)
        settingsRepository.countries.removePinned(code)
    else
        settingsRepository.countries.addPinned(code)
}
