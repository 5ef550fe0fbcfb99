/*
 * Runs three stores against a plain Robolectric application context and reads each back through
 * the first value of its flow. It checks pinned country codes with their order and primary
 * country, favourite items keyed by type and id, and a selected region code.
 */
package app.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: the stores need only a context.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoresTest {
    @Test
    fun pinnedCountriesFavouritesAndRegionAreStored() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()

        val countries = PinnedRepository(context)
        // Nothing is pinned yet, so primaryCountry starts as null.
        assertNull(countries.primaryCountry.first())
        countries.addPinned(" us ")
        countries.addPinned("de")
        countries.addPinned("US")
        // Expected trace: " us " is trimmed and upper-cased to US, "US" adds no second entry and
        // keeps its place, and moveToFront adds the unpinned "fr" at the head, giving FR, US, DE.
        countries.moveToFront("fr")
        assertEquals(listOf("FR", "US", "DE"), countries.pinnedCodes.first())
        countries.moveToFront("de")
        // Lower-case "us" still removes US, leaving DE, FR after DE moved to the front.
        countries.removePinned("us")
        assertEquals(listOf("DE", "FR"), countries.pinnedCodes.first())
        assertEquals("DE", countries.primaryCountry.first())
        // "All World" (the blank code) picks no country.
        countries.select("")
        assertNull(countries.primaryCountry.first())

        val favorites = ItemsRepository(context)
        // toggleItem answers true when it adds; a Movie and a Series with the same id 7 are both
        // kept, in insertion order.
        assertEquals(true, favorites.toggleItem(ContentType.Movie, 7, "Film", "mkv"))
        assertEquals(true, favorites.toggleItem(ContentType.Series, 7, "Show", ""))
        assertEquals(listOf("movie" to "mkv", "series" to ""), favorites.items.first().map { it.type to it.ext })
        // A second toggle of the same movie answers false and removes only that entry.
        assertEquals(false, favorites.toggleItem(ContentType.Movie, 7, "Film", "mkv"))
        assertEquals(listOf("series"), favorites.items.first().map { it.type })

        val regions = SelectedCodeStore(context)
        // Before any select the region store reports an empty string, not null.
        assertEquals("", regions.current.first())
        regions.select("eu")
        assertEquals("eu", regions.current.first())
    }
}
