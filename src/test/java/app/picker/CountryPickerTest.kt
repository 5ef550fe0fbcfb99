/*
 * Checks the country picker's helper functions on sample inputs, then drives CountryPickerDialog
 * with the keyboard and clicks. Each callback the test cares about appends to calls, so the final
 * list shows which actions ran and in what order.
 */
package app.picker

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.espresso.Espresso
import com.lanvetec.tv.data.models.TvRegion
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class CountryPickerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun helpersFollowTheirRules() {
        // A padded lowercase code gives the same result as the plain code.
        assertEquals("\ud83c\uddfa\ud83c\uddf8", toFlagEmoji(" us "))
        // A three-letter code, a code with a digit and an empty code all give one shared fallback.
        assertEquals(listOf("\ud83c\udff3"), listOf("USA", "U1", "").map(::toFlagEmoji).distinct())
        Locale.setDefault(Locale.US)
        // The locale is set first because grouping depends on it: 999 stays as is, 1234 gains a
        // comma, and 12345 becomes thousands with one decimal.
        assertEquals(listOf("999", "1,234", "12.3k"), listOf(999, 1234, 12345).map(::formatCount))
        // A non-blank code wins over the label.
        assertEquals("\ud83c\udf10", regionEmoji("latin", "Latin America"))
        // With a blank code, the label decides instead, giving a different result for the same
        // label.
        assertEquals("\ud83c\udf0e", regionEmoji(" ", "Latin America"))
        assertEquals("\ud83c\uddea\ud83c\uddfa", regionEmoji("european", ""))
        assertEquals("\ud83d\udd4c", regionEmoji("arabic", ""))
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun picksPinsAndCloses() {
        // Records pick, group id, pin and close callbacks in the order they fire.
        val calls = mutableListOf<String>()
        compose.setContent {
            CountryPickerDialog(
                listOf(TvRegion("european", "Europe", 5, 1), TvRegion("none", "None", 0, 0)),
                listOf("FR"),
                mapOf("european" to mapOf("fr" to 2, "DE" to 3)),
                listOf(RegionGroup("kurdish", "Kurdish", "\u262a", 4)),
                emptyList(),
                { calls += "pick $it" }, {}, { calls += it.id }, {}, { calls += "pin $it" }, { calls += "close" },
            )
        }
        // Opens on the first pinned card: holding OK pins, OK picks.
        compose.onAllNodesWithText("\u2605 France")[0].assertIsFocused().performKeyInput {
            // Holding center for 1000 ms of event time is a long press, which pins; the short
            // press after it picks.
            keyDown(Key.DirectionCenter)
            advanceEventTime(1000)
            keyUp(Key.DirectionCenter)
            pressKey(Key.DirectionCenter)
        }
        compose.onNodeWithText("\ud83c\uddea\ud83c\uddfa EUROPE").assertExists()
        compose.onNodeWithText("Germany").performClick()
        compose.onNodeWithText("Kurdish").performClick()
        Espresso.pressBack()
        compose.waitForIdle()
        // Pin comes before pick, Germany arrives as "DE" as spelled in the counts map, the Kurdish
        // group arrives by its id, and back closes the dialog.
        assertEquals(listOf("pin FR", "pick FR", "pick DE", "kurdish", "close"), calls)
    }
}
