/*
 * Forwards each refresh straight to the given HomeSource and adds nothing of its own.
 */
package app.movies

import app.nav.HomeSource

class ContentRefresher(private val contentSource: HomeSource) {
    suspend fun refresh() {
        contentSource.refresh()
    }
}
