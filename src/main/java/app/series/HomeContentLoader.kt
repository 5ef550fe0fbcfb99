/*
 * Each call to load suspends while the supplied HomeSource runs one fetch.
 */
package app.series

import app.nav.HomeSource

internal class HomeContentLoader(private val source: HomeSource) {
    suspend fun load() {
        source.fetch()
    }
}
