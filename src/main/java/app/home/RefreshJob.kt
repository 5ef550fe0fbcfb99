/*
 * Runs one refresh of the given home source and suspends until it returns.
 */
package app.home

import app.nav.HomeSource

class RefreshJob(private val repository: HomeSource) {

	suspend operator fun invoke() {
		repository.refresh()
	}
}
