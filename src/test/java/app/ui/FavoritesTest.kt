/*
 * Stores a movie and a series through app.favorites, as their detail screens would. It then opens
 * the favorites screen with a remote and checks that both are listed. Selecting the first item
 * must open the movie detail route with its id and extension. Favorites are cleared before and
 * after the test because the store persists across tests in the same process.
 */
package app.ui

import app.api.ContentType
import app.nav.layout
import app.nav.open
import app.nav.shows
import backend.Backend
import com.lanvetec.tv.LanvetecApp
import host.Remote
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class FavoritesTest {
    private val backend = Backend().start()
    private val app get() = RuntimeEnvironment.getApplication() as LanvetecApp

    init {
        System.setProperty("lanvetec.backend.url", backend.baseUrl)
    }

    @After
    fun stop() {
        // The store outlives the test (one DataStore a process): leave it empty for the next.
        runBlocking { app.favorites.clear() }
        backend.stop()
    }

    @Test
    fun listsWhatTheDetailScreensStoredAndOpensIt() {
        runBlocking {
            app.favorites.clear()
            // As the movie and series detail screens store them.
            app.favorites.toggleItem(ContentType.Movie, 2002, "Last Signal", "mkv")
            app.favorites.toggleItem(ContentType.Series, 3001, "US| Harbor Lights", "")
        }
        val remote = Remote(backend).start()
        val nav = remote.open(app, "favorites")
        remote.layout()
        remote.settle(1000)
        assertTrue(remote.shows("Last Signal") && remote.shows("US| Harbor Lights"))
        // Center selects the first item, which the route check expects to be the movie.
        remote.run("center")
        assertEquals("movie-detail/{vodId}/{ext}", nav.currentDestination?.route)
        assertEquals("2002/mkv", nav.currentBackStackEntry?.arguments?.run { getString("vodId") + "/" + getString("ext") })
    }
}
