package app.search

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav.NavHostLambda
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
import org.robolectric.annotation.GraphicsMode

/** Shows [route] of the app's own navigation graph in the remote's activity. */
internal fun Remote.open(app: LanvetecApp, route: String): NavHostController {
    lateinit var nav: NavHostController
    activity.setContent {
        nav = rememberNavController()
        NavHost(nav, route) { NavHostLambda(app, 0, nav)(this) }
    }
    settle(1000)
    return nav
}

/** Lays the screen out, as a TV's next frame would (the host draws only on `shot`). */
internal fun Remote.layout() {
    fun find(v: View): View? = if (v is ViewRootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(activity.window.decorView)?.requestLayout()
    settle(100)
}

internal fun Remote.shows(text: String) = texts().any { it.first == text }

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

    private fun paired(): Remote {
        runBlocking { app.auth.clear() }
        return Remote(backend).start().apply { run("approve"); settle(3000) }
    }

    @Test
    fun aQueryFindsAChannelAMovieAndASeries() {
        val remote = paired()
        val nav = remote.open(app, "search")
        remote.layout()
        assertTrue(!remote.shows("Channels") && !remote.shows("Series"))
        remote.run("text qui")
        remote.await { remote.layout(); remote.shows("The Quiet Detective") }
        // Under the field: each section's header, count and rows (name, then category or genre).
        val shown = remote.texts().map { it.first }.dropWhile { it != "[qui]" }.drop(1)
        val expected = "Channels 1 Quisqueya TV Entertainment Movies 1 Quiet Rivers Drama Series 1 The Quiet Detective Crime"
        assertEquals(expected, shown.joinToString(" "))
        // The first result is the channel; it opens in the player.
        remote.run("down")
        remote.run("center")
        val id = runBlocking { app.api.getLiveGuide() }.channels.first { it.name == "Quisqueya TV" }.id
        assertEquals("player/{streamId}", nav.currentDestination?.route)
        assertEquals("$id", nav.currentBackStackEntry?.arguments?.getString("streamId"))
    }

    @Test
    fun searchIsUnavailableWithoutTheBackend() {
        val remote = paired()
        backend.stop()
        remote.open(app, "search")
        remote.settle(2000)
        remote.layout()
        assertTrue(remote.shows("Search is unavailable right now."))
    }
}
