/*
 * Drives LanvetecApp's search screen with a paired remote against a local Backend. One test types
 * a query, checks the grouped results and checks that the first result opens the player route with
 * that channel's id. The other stops the backend and checks for the unavailable message. The
 * backend URL is set as a system property in init, so it is in place before each test body runs.
 */
package app.search

import app.nav.layout
import app.nav.open
import app.nav.pairedRemote
import app.nav.shows
import backend.Backend
import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SearchTest {
    private val backend = Backend().start()
    private val app get() = RuntimeEnvironment.getApplication() as LanvetecApp

    init {
        System.setProperty("lanvetec.backend.url", backend.baseUrl)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aQueryFindsAChannelAMovieAndASeries() {
        val remote = pairedRemote(app, backend)
        val nav = remote.open(app, "search")
        remote.layout()
        assertTrue(!remote.shows("Channels") && !remote.shows("Series"))
        remote.run("text qui")
        remote.await { remote.layout(); remote.shows("The Quiet Detective") }
        // Under the field: each section's header, count and rows (name, then category or genre).
        val shown = remote.texts().map { it.first }.dropWhile { it != "[qui]" }.drop(1)
        // The texts are read in on-screen order, starting after the field that shows the typed
        // query; each section has one hit.
        val expected = "Channels 1 Quisqueya TV Entertainment Movies 1 Quiet Rivers Drama Series 1 The Quiet Detective Crime"
        assertEquals(expected, shown.joinToString(" "))
        // The first result is the channel; it opens in the player.
        remote.run("down")
        remote.run("center")
        // The id is read from the API rather than written into the test, because Backend numbers
        // channels as it builds them from its data.
        val id = runBlocking { app.api.getLiveGuide() }.channels.first { it.name == "Quisqueya TV" }.id
        assertEquals("player/{streamId}", nav.currentDestination?.route)
        assertEquals("$id", nav.currentBackStackEntry?.arguments?.getString("streamId"))
    }

    @Test
    fun searchIsUnavailableWithoutTheBackend() {
        val remote = pairedRemote(app, backend)
        // Stopped after pairing, so the search screen's request cannot reach the server.
        backend.stop()
        remote.open(app, "search")
        remote.settle(2000)
        remote.layout()
        assertTrue(remote.shows("Search is unavailable right now."))
    }
}
