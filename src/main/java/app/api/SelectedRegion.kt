package app.api

import kotlinx.coroutines.flow.Flow

/**
 * The selected region as Kotlin code calls it (LanvetecApp.regions). SelectedCodeStore, in Java,
 * implements select with the continuation as the last argument.
 */
abstract class SelectedRegion {
    /**
     * The selected region code; "" while none is stored.
     */
    abstract val current: Flow<String>

    /**
     * Stores the code exactly as given.
     */
    abstract suspend fun select(code: String)
}
