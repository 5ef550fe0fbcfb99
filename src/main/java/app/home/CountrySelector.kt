/*
 * Decides by checking the code against the first value of the countries' source flow, so it reads
 * one snapshot rather than watching for changes.
 */
package app.home

import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.flow.first

class CountrySelector(
	private val app: LanvetecApp,
	private val countryCode: String
) {

	// Toggles the country between pinned and unpinned
	suspend operator fun invoke() {
		val country = app.countries
		if (countryCode in country.source.first()) country.removePinned(countryCode)
		else country.addPinned(countryCode)
	}
}
