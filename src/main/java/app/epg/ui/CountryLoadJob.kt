/*
 * Moves the given code to the front of the countries list; a null code instead runs one
 * country-store edit with a ClearPinnedAction.
 */
package app.epg.ui

import androidx.datastore.preferences.core.edit
import app.api.ClearPinnedAction
import app.api.countryStore
import com.lanvetec.tv.LanvetecApp

private suspend fun countryLoadJob(
    settingsRepository: LanvetecApp,
    code: String?
) {
    if (code != null)
        settingsRepository.countries.moveToFront(code)
    else {
        val countries = settingsRepository.countries
        countries.context.countryStore.edit(ClearPinnedAction(countries, null))
    }
}
