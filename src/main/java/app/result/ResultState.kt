package app.result

/**
 * What the live payload store emits for a request: loading, the data, or the error that stopped it.
 */
sealed interface ResultState

data object ResultLoading : ResultState

data class ResultSuccess(val data: Any) : ResultState

data class ResultFailure(val error: Throwable) : ResultState
