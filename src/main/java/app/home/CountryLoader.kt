/*
 * With a country code, moves that country to the front of the app's country list; without one, it
 * writes the two pin flags to the country preference store instead.
 */
package app.home

import androidx.datastore.preferences.core.edit
import app.api.CountryStore
import app.api.countryStore
import com.lanvetec.tv.LanvetecApp

class CountryLoader(
	private val app: LanvetecApp,
	private val countryCode: String?,
) {

	suspend operator fun invoke() {
		val country = app.countries
		if (countryCode != null) country.moveToFront(countryCode)
		else country.context.countryStore.edit {
			it[CountryStore.PIN_AFTER_WATCH_KEY] = false
			it[CountryStore.PIN_NONE_WATCH_KEY] = true
		}
	}
}
