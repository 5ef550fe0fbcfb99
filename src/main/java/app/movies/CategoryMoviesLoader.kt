/*
 * Switches the movie screen to another category: it first publishes a loading state that keeps the
 * earlier categories and featured items, then fetches one page for the category and shows it, or
 * an ErrorState on failure.
 */
package app.movies

import kotlinx.coroutines.CancellationException

class CategoryMoviesLoader(private val viewModel: MoviesViewModel, private val categoryState: ReadyState, private val  selectedCategory: String) {
    suspend fun load() {
        // Show the selected category with an empty grid while it loads
        viewModel.state.value =
            ReadyState(
                categoryState.categories,
                categoryState.featured,
                selectedCategory,
                emptyList<Movie>(),
                "",
                true,
                false,
                null,
            )
        try {
            val response = viewModel.api.getMovies(
                bucket = selectedCategory,
                limit = viewModel.pageSize,
            )
            viewModel.state.value = viewModel.toReadyState(response, selectedCategory)

        } catch (e: Throwable) {
            // Cancellation is rethrown so that a superseded load stops instead of showing an
            // error.
            if (e is CancellationException) throw e
            viewModel.state.value = ErrorState("Couldn't load ${selectedCategory}. ${e.message ?: ""}".trim())

        }
    }
}
