/*
 * Refreshes the home source once, suspending until that refresh returns.
 */
package app.epg.ui

import app.nav.HomeSource

private suspend fun startupJob(
    repository: HomeSource
) {
    repository.refresh()
}
