/*
 * Checks the helper functions that drop category names naming places, strip a group prefix from
 * labels and map country codes to guide regions and names. Two composables are also rendered under
 * a Compose rule on Robolectric: the count text of SubChip and the empty-list message of
 * ChannelBrowser.
 */
package app.epg.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.lanvetec.tv.data.models.TvRegion
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the live guide's chips, filters and messages rest on. */
@RunWith(RobolectricTestRunner::class)
class LiveTvRulesTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun categoryNamesThatAreCountriesRegionsOrLanguagesAreDropped() {
        val names = listOf("india", "  Europe ", "UK", "USA", "Indian Movies", "India & Pakistan",
            "News & Kurdish", "UK & Ireland", "Movies & Sports", "Kids")
        // Expected trace: "india" and "  Europe " match despite case and spaces, while "UK" and
        // "USA" alone do not. "India & Pakistan", "News & Kurdish" and "UK & Ireland" match, but
        // "Indian Movies", "Movies & Sports" and "Kids" do not.
        assertEquals(listOf(true, true, false, false, false, true, true, true, false, false), names.map { matchesCountryName(it) })
    }

    @Test
    fun onlyTheFirstGroupPrefixIsStrippedOnceIgnoringCase() {
        val labels = listOf("Sports \u2014 Football", "sports - Football", "Sports \u00b7 Golf", "Sports: Golf",
            "Sports:Golf", "Sports - Sports - Golf", "Golf")
        // An em dash, a hyphen, a middle dot or a colon followed by a space each separate the
        // prefix, matched without regard to case. "Sports:Golf" has no space and stays whole, and
        // "Sports - Sports - Golf" loses only its first prefix.
        assertEquals(listOf("Football", "Football", "Golf", "Golf", "Sports:Golf", "Sports - Golf", "Golf"),
            labels.map { stripGroupPrefix(it, "Sports") })
        // A blank group strips nothing.
        assertEquals("Sports: Golf", stripGroupPrefix("Sports: Golf", " "))
    }

    @Test
    fun countriesMapToTheirGuideRegion() {
        val codes = listOf("us", "NZ", "GB", "BA", "BR", "IN", "EG", "JP", "NG", "XX", " ", null)
        // NZ joins US under "us", and GB and BA both give "european". Either case is accepted,
        // while an unknown code, a blank and null all give "".
        assertEquals(listOf("us", "us", "european", "european", "latin", "indian", "arabic", "asian", "african", "", "", ""),
            codes.map { regionForCountry(it) })
        // A code with no known name comes back upper-cased.
        assertEquals(listOf("S. Korea", "ZZ"), listOf("kr", "zz").map { countryNameFor(it) })
    }

    @Test
    fun chipCountsAreShortenedByTruncation() {
        // Expected trace: 999 stays whole, 1050 gives 1k, 1250 gives 1.2k and 1999 gives 1.9k, cut
        // rather than rounded to 2k. 12345 gives 12k with no decimal.
        rule.setContent { Column { listOf(999, 1050, 1250, 1999, 12345).forEach { SubChip("c$it", it, false) {} } } }
        listOf("\u00b7 999", "\u00b7 1k", "\u00b7 1.2k", "\u00b7 1.9k", "\u00b7 12k").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun anEmptyListSaysWhyFromTheFavouritesModeAndTheRegionOrCountry() {
        // No channels at all, group News, and one region, european, whose display name is Europe.
        val state = LiveTvLoaded(emptyList(), emptyList(), emptyMap(), "News", null, null, emptyList(), emptyMap(),
            listOf(TvRegion("european", "Europe", 0, 2)), emptyMap())
        // case is Compose state, so each reassignment recomposes ChannelBrowser with new
        // favourites-only, region and country arguments.
        var case by mutableStateOf(Triple(true, "", "FR" as String?))
        rule.setContent {
            val (favoritesOnly, region, country) = case
            ChannelBrowser(state, {}, {}, {}, {}, {}, emptySet(), favoritesOnly, {}, region, {}, {}, country)
        }
        // FR shows as France, the european code shows its region name, and "us", absent from the
        // region list, gets the plain message.
        val expected = mapOf(
            Triple(true, "", "FR") to "No favorites in France \u2014 press \u2605 Favorites or \uD83C\uDF0D to widen your view.",
            Triple(true, "", null) to "No favorites yet \u2014 press \u2605 Favorites off, or long-press OK on a channel to add one.",
            Triple(false, "european", null) to "No channels in Europe for this category.",
            Triple(false, "us", null) to "No channels here yet.",
        )
        // The rule settles the recomposition from each reassignment before the text lookup, so
        // every message is checked against its own arguments.
        expected.forEach { (args, message) ->
            case = args
            rule.onNodeWithText(message).assertExists()
        }
    }
}
