package app.series

/**
 * The state of the shows screen: [InitialState] while the shows load, then [ReadyState] or
 * [ErrorState].
 */
interface UiState

/** Loading: the state before the first load, and again at the start of each load. */
object InitialState : UiState
