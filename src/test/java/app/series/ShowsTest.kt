/*
 * Renders ShowsScreen and SeriesScreen directly in MainActivity under a Compose test rule, against
 * a local Backend. A mutable series id switches between the two screens. The token provider reads
 * a local variable, so the first load fails with an unknown token and a retry succeeds after a
 * paired token is swapped in. The test then checks row order by on-screen position, category
 * filtering, a series' seasons and episodes, and an unknown series id.
 */
package app.series

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import app.api.TvApi
import app.nav.SessionManager
import backend.Backend
import com.lanvetec.tv.LanvetecApp
import com.lanvetec.tv.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shows screens on the backend stand-in: error and retry, browse, a series' detail with its episodes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ShowsTest {
    private val backend = Backend().start()

    init {
        System.setProperty("lanvetec.backend.url", backend.baseUrl)
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = backend.stop()

    private fun waitFor(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Gives a node's top edge in the root, used to compare row order; it fails unless exactly one
     * node shows the text.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun browsesShowsThenOpensASeriesWithItsEpisodes() {
        val app = rule.activity.application as LanvetecApp
        val pairing = TvApi { null }
        val code = runBlocking { pairing.startPairing() }
        backend.approve(code.userCode)
        val paired = runBlocking { pairing.pollPairing(code.deviceCode) }.token
        // Backend never issued this value, so the first request is answered with 401.
        var token: String? = "unknown"
        val api = TvApi { token }
        var series by mutableStateOf<Int?>(null)
        // Because the lambda reads series, it recomposes when the test assigns a new id.
        rule.runOnUiThread { rule.activity.setContent {
            val id = series
            if (id == null) ShowsScreen(api, app.auth, app.accountStatus, { series = it }, {}, SessionManager(app, NavHostController(app)))
            else SeriesScreen(api, id, { _, _ -> }, {})
        } }

        // An unknown token fails the load; Try again loads once the token is good.
        waitFor("Try again")
        token = paired
        rule.onNodeWithText("Try again").performClick()
        waitFor("Other")

        // Rows by count (ties in first-seen order), the unknown category under Other; cleaned titles.
        val rows = listOf("Drama Series", "Crime & Mystery", "Comedy Series", "Kids Series", "Reality", "Other")
        // Sorting the expected names by their top coordinate gives back the same list only if the
        // rows appear top to bottom in that order.
        assertEquals(rows, rows.sortedBy { top(it) })
        rule.onNodeWithText("Harbor Lights").assertExists()
        rule.onNodeWithText("Other").performClick()
        rule.onNodeWithText("Les Voisins").assertExists()
        rule.onNodeWithText("Harbor Lights").assertDoesNotExist()

        rule.onNodeWithText("Drama Series").performClick()
        rule.onNodeWithText("Harbor Lights").performClick()
        waitFor("Season 2")
        // The detail screen shows the raw title with its prefix, unlike the cleaned title in the
        // list.
        rule.onNodeWithText("US| Harbor Lights").assertExists()
        rule.onNodeWithText("3. Storm Warning").assertExists()
        rule.onNodeWithText("Season 2").performClick()
        rule.onNodeWithText("2. Undertow").assertExists()
        rule.onNodeWithText("1. Pilot").assertDoesNotExist()

        // Switches the content to SeriesScreen for id 999, which the test expects Backend not to
        // hold, so its info request fails.
        series = 999
        waitFor("Couldn't load series")
    }
}
