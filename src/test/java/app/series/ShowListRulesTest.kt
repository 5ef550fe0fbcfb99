/*
 * Checks ShowListViewModel.cleanTitle on prefixed titles, and how SeriesCategoryLoader groups
 * series into rows. The Backend runs on an edited copy of its data file. The test pairs through
 * TvApi (start, approve, poll) to get a token for the view model's API, then loads and inspects
 * the ReadyState.
 */
package app.series

import app.api.TvApi
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** cleanTitle, and how the loader groups the stand-in's series into rows. */
@RunWith(RobolectricTestRunner::class)
class ShowListRulesTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun cleansTitlesAndGroupsByCategory() {
        // The Reality category gets an adult name: its series belong under Other.
        val data = File.createTempFile("series", ".json").apply {
            deleteOnExit()
            // The edit works on raw text, so the category is renamed only if the file writes it
            // exactly as "name": "Reality"}.
            writeText(File("stubs/backend/data.json").readText().replace("\"name\": \"Reality\"}", "\"name\": \"Adult Reality\"}"))
        }
        System.setProperty("backend.data", data.path)
        val backend = Backend().start()
        // Cleared right after start because Catalogue reads the property once, when Backend is
        // constructed; Backends started later in the same process use the default file.
        System.clearProperty("backend.data")
        try {
            System.setProperty("lanvetec.backend.url", backend.baseUrl)
            // Pairing needs no token: Backend answers /api/pair and /api/pair/poll before its
            // Bearer check.
            val pairing = TvApi { null }
            val code = runBlocking { pairing.startPairing() }
            backend.approve(code.userCode)
            val token = runBlocking { pairing.pollPairing(code.deviceCode) }.token
            val vm = ShowListViewModel(TvApi { token })

            // By these cases, one or more upper-case prefixes ending in a bar are dropped and runs
            // of spaces collapse. A lower-case prefix and "ABCDEF|" are kept.
            assertEquals("Big Show", ShowListViewModel.cleanTitle(vm, "\u25cfUS|  Big   Show "))
            assertEquals("x", ShowListViewModel.cleanTitle(vm, "AB|CD-EF| x"))
            assertEquals("The Long Field", ShowListViewModel.cleanTitle(vm, "EN-US| The Long Field"))
            assertEquals("us| Lower", ShowListViewModel.cleanTitle(vm, "us| Lower"))
            assertEquals("ABCDEF| Long", ShowListViewModel.cleanTitle(vm, "ABCDEF| Long"))

            runBlocking { SeriesCategoryLoader(vm).load() }
            val ready = vm.state.value as ReadyState
            // By count, ties in first-seen order; the adult-named series is gone.
            assertEquals(
                listOf("Drama Series" to 3, "Crime & Mystery" to 3, "Comedy Series" to 2, "Kids Series" to 2, "Other" to 2),
                (ready.categories as List<ShowCategory>).map { it.name to it.count },
            )
            assertEquals("Drama Series", ready.selectedCategory)
            val other = (ready.showsByCategory as Map<String, List<ShowCard>>).getValue("Other")
            assertEquals(listOf("Island Escape", "Les Voisins"), other.map { it.name })
            assertEquals(listOf("Other", "Other"), other.map { it.category })
        } finally {
            backend.stop()
        }
    }
}
