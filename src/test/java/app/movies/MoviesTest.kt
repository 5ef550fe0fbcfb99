/*
 * Browses the movies screen and a movie's detail with remote key presses through PairedApp, and
 * checks the shown texts, the focused texts and the navigation routes. tv is assigned inside each
 * test, because each test starts at a different route. The @After stop then tears down the backend
 * and remote that this test built.
 */
package app.movies

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class MoviesTest {
    private lateinit var tv: PairedApp

    @After
    fun stop() = tv.stop()

    @Test
    fun browsesPicksACategoryOpensAMovieAndPlaysIt() {
        tv = PairedApp("movies")
        val shown = tv.shown()
        assertTrue(shown.containsAll(listOf("Movies", "PLATFORMS", "Action \u00b7 6", "Comedy \u00b7 4", "Iron Meridian", "Blackwater Run")))
        assertTrue(shown.none { it.contains("XXX") })
        // Focus opens on the first movie card, whose texts are its name and its rating.
        assertEquals(listOf("Iron Meridian", "\u2605 7.4"), tv.focused())

        // Up reaches the category row, right moves onto Comedy, and center selects it; the grid
        // then holds only Comedy titles.
        tv.press("up", "right", "center")
        tv.idle(2000)
        assertEquals(listOf("Comedy \u00b7 4"), tv.focused())
        assertTrue(tv.shown().containsAll(listOf("The Wedding Mix-Up", "Dinner for Nine")) && "Iron Meridian" !in tv.shown())
        // The platforms row holds no Comedy chip: moving up lands on one of its own, and back down on Comedy.
        tv.press("up")
        // Up from Comedy may land on any of several chips in the row above, so the test accepts a
        // set of chips rather than one.
        assertTrue(tv.focused().single() in listOf("Action \u00b7 6", "Sci-Fi \u00b7 4", "Family \u00b7 3", "Netflix \u00b7 3"))
        tv.press("down")
        assertEquals(listOf("Comedy \u00b7 4"), tv.focused())

        tv.press("down", "center")
        tv.idle(2000)
        // currentDestination holds the route pattern, not the filled path; the argument itself is
        // read from the back stack entry further down.
        assertEquals("movie-detail/{vodId}/{ext}", tv.nav.currentDestination?.route)
        assertTrue(tv.shown().containsAll(listOf("The Wedding Mix-Up", "Director: Tom Hale")))
        assertEquals(listOf("\u25b6 Play"), tv.focused())

        tv.press("center")
        assertEquals("movie/{vodId}/{ext}", tv.nav.currentDestination?.route)
        // Play opens the player with the detail's vodId, and two backs return through the detail
        // to movies.
        assertEquals("2007", tv.nav.currentBackStackEntry?.arguments?.getString("vodId"))
        tv.press("back", "back")
        assertEquals("movies", tv.nav.currentDestination?.route)

        // A movie the backend does not know.
        tv.remote.activity.runOnUiThread { tv.nav.navigate("movie-detail/1/mp4") }
        tv.idle(2000)
        assertTrue("Couldn't load movie" in tv.shown())
    }

    @Test
    fun theDetailTogglesTheFavourite() {
        tv = PairedApp("movie-detail/2002/mkv")
        assertEquals(listOf("\u25b6 Play"), tv.focused())
        // Right moves from Play to the favourite button and center toggles it on. The saved item
        // takes its id and ext from the route and its name from the loaded movie.
        tv.press("right", "center")
        val saved = runBlocking { tv.app.favorites.items.first() }.map { listOf(it.type, it.id, it.name, it.ext) }
        assertEquals(listOf(listOf("movie", 2002, "Last Signal", "mkv")), saved)
        assertEquals(listOf("\u2605 In Favorites"), tv.focused())

        tv.press("center")
        assertEquals(emptyList<Any>(), runBlocking { tv.app.favorites.items.first() })
        assertEquals(listOf("\u2606 Add to Favorites"), tv.focused())
    }
}
