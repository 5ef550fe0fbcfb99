/*
 * Drives the whole app through host.Remote against a Backend, whose base URL is set as a system
 * property before any request is made. paired clears pinned countries and pairs a fresh start.
 * shown forces a real draw so lazy rows place their items before the texts are read. click finds
 * the node with exactly the given text, climbs to the nearest clickable ancestor, runs its action
 * and then lets the app settle. The tests cover the home rows, a change of primary country and the
 * sign-out confirmation.
 */
package app.home

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.ContentType
import app.flow.PayloadRequest
import app.nav.pairedRemote
import backend.Backend
import com.lanvetec.tv.LanvetecApp
import host.Remote
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home screen through the real app and the stand-in's data; the screen is tall enough for all rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h1080dp-television-mdpi")
class HomeTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Backend, stopped
     * in stop.
     */
    private val backend = Backend().start()
    private val app get() = RuntimeEnvironment.getApplication() as LanvetecApp

    init {
        // Set in init so the URL is in place before paired or Remote.start makes any request.
        System.setProperty("lanvetec.backend.url", backend.baseUrl)
    }

    @After
    fun stop() = backend.stop()

    private fun paired(): Remote {
        // Removes every pinned code so the home starts with no pinned countries.
        runBlocking { app.countries.pinnedCodes.first().forEach { app.countries.removePinned(it) } }
        return pairedRemote(app, backend)
    }

    /** The texts on screen after a drawn frame: lazy rows place their items when drawn. */
    private fun Remote.shown(): List<String> {
        val view = activity.window.decorView
        // Draws into an off-screen bitmap the size of the decor view; only the side effect of
        // drawing matters and the bitmap is discarded.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        return texts().map { it.first }
    }

    private fun Remote.click(text: String) {
        // first throws if no node carries exactly this text, so a missing label fails at the
        // click.
        val node = nodes().map { it.first }.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // The text node is usually not clickable itself; generateSequence walks up the parents to
        // the first node carrying OnClick.
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        settle(1500)
    }

    @Test
    fun loadsTheRowsFromTheGuideAndShowsThePickedCountrysRow() {
        // Pairs and then stops that remote; the stored token remains for the next start.
        paired().stop()
        // The guide primed at start, before pairing, was a 401: fetch it again under the token.
        runBlocking { app.livePayloadStore.stream(PayloadRequest(PayloadRequest.HOME_GROUP_ID, true)).collect {} }
        // A new start with the token already stored opens straight on home.
        val remote = Remote(backend).start().apply { settle(3000) }
        val shown = remote.shown()
        listOf("Family Playlist", "Pick a country", "LIVE NOW", "PREMIUM", "HBO", "30", "PPV Event 01: Title Fight",
            "Pick a primary country", "SPORTS RIGHT NOW").forEach { assertTrue(it, it in shown) }

        // What the picker's onPickCountry runs.
        runBlocking { app.countries.setPrimaryCountry("fr") }
        remote.settle(1000)
        val france = remote.shown()
        listOf("France", "LIVE IN FRANCE NOW", "· 6 channels · your primary country", "Canal Lumière")
            .forEach { assertTrue(it, it in france) }
        // Once a primary country is set, the prompt to pick one is no longer shown.
        assertTrue("Pick a primary country" !in france)
        // Ends on pairing: a home left composing under the host stalls the tests after it.
        remote.click("Sign out")
        remote.click("Sign out & delete data")
    }

    @Test
    fun signOutAsksThenClearsTheSessionAndReturnsToPairing() {
        val remote = paired()
        runBlocking { app.favorites.toggleItem(ContentType.Movie, 7, "Film", "mkv") }
        remote.click("Sign out")
        assertTrue("Sign out and delete data?" in remote.shown())
        // Keep signed in only closes the dialog; the second round below confirms the sign-out.
        remote.click("Keep signed in")
        assertTrue("Sign out and delete data?" !in remote.shown())

        remote.click("Sign out")
        remote.click("Sign out & delete data")
        // The null token and the empty list show that confirming clears both the auth and the
        // favourite added at the start.
        assertNull(runBlocking { app.auth.token.first() })
        assertTrue(runBlocking { app.favorites.items.first() }.isEmpty())
        assertTrue("Sign in on your phone" in remote.shown())
    }
}
