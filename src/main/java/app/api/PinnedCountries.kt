package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The pinned countries as Kotlin code calls them (LanvetecApp.countries). PinnedRepository, in
 * Java, implements the edits with the continuation as the last argument.
 */
abstract class PinnedCountries {
    /**
     * The pinned codes, in order (PinnedRepository.pinnedCodesFlow).
     */
    abstract val pinnedCodes: Flow<List<String>>

    /**
     * The first pinned code, the primary country; null while none is pinned (PinnedRepository.primaryCountryFlow).
     */
    abstract val primaryCountry: Flow<String?>

    abstract suspend fun addPinned(code: String)

    abstract suspend fun moveToFront(code: String)

    abstract suspend fun removePinned(code: String)

    /** Unpins every country (ClearPinnedAction). */
    abstract suspend fun clearPinned()

    // The home screen and the live guide read the same two flows under these names.
    val selectedCountries: Flow<List<String>> get() = pinnedCodes
    val available: Flow<List<String>> get() = pinnedCodes
    val selected: Flow<String?> get() = primaryCountry

    /**
     * The chosen country becomes the primary one: it moves to the front of the pinned list. The
     * blank code ("All World") picks no country: the pins are cleared.
     */
    suspend fun setPrimaryCountry(code: String) = select(code)

    suspend fun select(code: String) = if (code.isBlank()) clearPinned() else moveToFront(code)

    /**
     * Unpins the code when the current list holds it, otherwise pins it last.
     */
    suspend fun toggleCountry(code: String) {
        if (code in pinnedCodes.first()) removePinned(code) else addPinned(code)
    }
}
