package app.player

/**
 * What a player is doing, as its screen shows it: [IdleState] (connecting), [BufferingState],
 * [PlayingState], [ConcurrentLimitState] and [ErrorState].
 */
interface PlayerState

/** A load has started and nothing has played yet: the screen shows "Tuning to …". */
data object IdleState : PlayerState

/** The stream plays. */
data object PlayingState : PlayerState
