/*
 * Fetches up to 40 movies that match the query after a short wait and stores the mapped list in
 * movieResults.
 */
package app.search

import app.data.ContentMapper
import kotlinx.coroutines.delay

class MovieSearchTask(
    private val viewModel: SearchViewModel,
    private val query: String,
) {
    suspend fun run() {
        // If the coroutine is cancelled during this 250 ms wait, no request is made.
        delay(250)
        runCatching { viewModel.api.getMovies(q = query, limit = 40) }
            .onSuccess { response ->
                viewModel.movieResults.value = ContentMapper.mapMovies(response.movies)
            }
            .onFailure {
                // A failed request clears earlier results instead of leaving them shown.
                viewModel.movieResults.value = emptyList()
            }
    }
}
