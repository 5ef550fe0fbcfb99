package app.movies

/** What the movies tab shows: [InitialState] while the first load runs, then [ReadyState] or [ErrorState]. */
interface MoviesUiState

/** Before and during the first load of the movies tab (MoviesLoader sets it again on a retry). */
object InitialState : MoviesUiState
