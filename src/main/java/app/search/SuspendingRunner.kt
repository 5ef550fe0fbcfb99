/*
 * Each run calls load on the given ContentLoader once and suspends until it returns.
 */
package app.search

import app.content.ContentLoader

class SuspendingRunner(
    private val source: ContentLoader,
) {
    suspend fun run() {
        source.load()
    }
}
