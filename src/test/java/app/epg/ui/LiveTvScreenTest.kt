/*
 * Runs the live guide screen end to end against a Backend instance started for each test and
 * stopped after it. open points the app at that backend, clears favourites, pins and region, and
 * pairs a session with the backend's approval. It then caches the guide and renders LiveTvScreen.
 * The tests click groups and categories, long-press a channel into favourites and pick a country,
 * then wait for channel names to appear or vanish.
 */
package app.epg.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavController
import app.flow.PayloadRequest
import app.nav.SessionManager
import backend.Backend
import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@OptIn(ExperimentalTestApi::class)
class LiveTvScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own started backend.
     */
    private val backend = Backend().start()
    private val app get() = RuntimeEnvironment.getApplication() as LanvetecApp
    /**
     * Finds the one node that reports a vertical scroll range, the scrolling channel list; onNode
     * fails if several match.
     */
    private val list get() = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    @After fun stop() = backend.stop()
    /**
     * Counts matches instead of asserting, so zero or several nodes with the text never fail here.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().any()
    /**
     * Fails the test if the condition is still false after ten seconds.
     */
    private fun until(ok: () -> Boolean) = rule.waitUntil(10_000, ok)

    /** Pairs, re-caches the guide (cached unpaired at start), opens it. */
    private fun open() {
        // Set before any api call, so pairing and the guide fetch reach this test's backend.
        System.setProperty("lanvetec.backend.url", backend.baseUrl)
        runBlocking {
            app.favorites.clear()
            // Removes every pinned code, leaving no pins.
            app.countries.pinnedCodes.first().forEach { app.countries.removePinned(it) }
            app.regions.select("")
            // The backend approves the user code before polling, so pollPairing can return a token
            // and playlist; the !! fails the test if either is absent.
            val pair = app.api.startPairing().also { backend.approve(it.userCode) }
            app.api.pollPairing(pair.deviceCode).let { app.auth.saveSession(it.token!!, it.playlist!!) }
            // Collecting the whole stream re-caches the guide under the new session before the
            // screen first reads it.
            app.livePayloadStore.stream(PayloadRequest(0, true)).collect {}
        }
        rule.setContent { LiveTvScreen(app.api, app.auth, app.accountStatus, {}, {}, {}, SessionManager(app, NavController(app))) }
        // HBO Prime East shows in the opening list, which marks the guide as loaded.
        until { shows("HBO Prime East") }
    }

    @Test
    fun aGroupOrCategoryChangesTheList() {
        open()
        listOf("Entertainment", "Sports", "News").forEach { rule.onNode(hasText(it) and hasClickAction()).assertExists() }
        rule.onNodeWithText("Sports").performClick()
        // Choosing Sports replaces the list, so the opening channel must disappear.
        until { shows("ESPN+ Goal 1") }
        assertFalse(shows("HBO Prime East"))
        // Cricket is a category inside Sports; picking it narrows the list further.
        rule.onNodeWithText("Cricket").performClick()
        until { shows("Southern Cricket TV") }
        assertFalse(shows("ESPN+ Goal 1"))
    }

    @Test
    fun longPressOptionsToggleAFavourite() {
        open()
        // The select key is held for 700 ms of event time, long enough to count as a long press
        // and open the channel's options.
        rule.onNode(hasText("HBO Prime West") and hasClickAction()).requestFocus().performKeyInput { keyDown(Key.DirectionCenter); advanceEventTime(700); keyUp(Key.DirectionCenter) }
        rule.onNodeWithText("\u2606  Add to Favorites").performClick()
        rule.onNode(hasText("HBO Prime West") and hasText("\u2605")).assertExists()
        // The favourites store now holds exactly one entry, channel 102.
        assertEquals(listOf("channel" to 102), runBlocking { app.favorites.items.first() }.map { it.type to it.id })
        // Favourites only
        rule.onNode(hasText("\u2605") and hasText("Favorites")).performClick()
        until { !shows("HBO Prime East") && shows("HBO Prime West") }
    }

    @Test
    fun aPickedCountryFiltersTheGuide() {
        open()
        // The country browser's pick.
        runBlocking { app.countries.select("IN") }
        // The header shows the globe sign with the picked country's name.
        until { shows("\uD83C\uDF0D  India") }
        // India's 10 of the region's 12.
        rule.onNode(hasText("Entertainment") and hasText("\u00b7 10")).assertExists()
        // The All chip counts the same 10 channels, since this group is the only one holding them.
        rule.onNode(hasText("All") and hasText("\u00b7 10")).assertExists()
        list.performScrollToNode(hasText("Gujarat Garba TV"))
        // Lahore TV is outside India, so scrolling to it fails and runCatching reports that
        // failure.
        assertFalse(runCatching { list.performScrollToNode(hasText("Lahore TV")) }.isSuccess)
        rule.onNode(hasText("Tamil") and hasClickAction()).performClick()
        // Tamil narrows the India list to Chennai Tamil TV and drops Bharat Manoranjan.
        until { !shows("Bharat Manoranjan") && shows("Chennai Tamil TV") }
    }
}
