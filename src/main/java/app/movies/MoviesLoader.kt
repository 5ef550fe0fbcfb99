/*
 * Performs the first movie load. After resetting to InitialState, it requests a page with no
 * category and settles on the active bucket or else the first category's name. If no bucket was
 * active, it fetches again for that category, then publishes a ReadyState or an ErrorState.
 */
package app.movies

import kotlinx.coroutines.CancellationException

class MoviesLoader(private val viewModel: MoviesViewModel) {

    suspend fun load() {
        viewModel.state.value = InitialState

        try {
            var response = viewModel.api.getMovies(bucket = null, limit = viewModel.pageSize)
            val bucket =
                    response.activeBucket
                        ?: response.categories.firstOrNull()?.name

            // This is null only when the server names no active bucket and lists no categories.
            if (bucket == null) {
                viewModel.state.value = ErrorState("No movies available.")
                return
            }

            // Without an active bucket, load the movies of the first category
            if (response.activeBucket == null) {
                response = viewModel.api.getMovies(bucket = bucket, limit = viewModel.pageSize)
            }

            try {
                viewModel.state.value = viewModel.toReadyState(response, bucket)

            } catch (e: Throwable) {
                viewModel.state.value = ErrorState("Couldn't load movies. ${e.message ?: ""}".trim())
            }

        } catch (e: Throwable) {
            // Cancellation propagates instead of becoming an error.
            if (e is CancellationException) throw e
            viewModel.state.value = ErrorState("Couldn't load movies. ${e.message ?: ""}".trim())
        }
    }
}
