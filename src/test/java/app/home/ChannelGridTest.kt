/*
 * Renders ChannelGrid under Robolectric and reads back every text it draws, in order, so each test
 * can slice out what follows a row heading. All calls to show share one composition: the first
 * call sets the content, and later calls only swap the HomeSummary and primary country held in
 * input, which recomposes the grid. Fixture programmes are timed in minutes relative to the test's
 * start, so a negative start means the programme is on now.
 */
package app.home

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import com.lanvetec.tv.data.models.EpgEntry
import com.lanvetec.tv.data.models.TvChannel
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The picks behind the home rows, as ChannelGrid draws them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h1080dp-television-mdpi")
class ChannelGridTest {
    @get:Rule val rule = createComposeRule()
    private val now = System.currentTimeMillis()
    /**
     * A compose rule allows setContent only once, so later data reaches the grid through this
     * state rather than a second setContent.
     */
    private val input = mutableStateOf<Pair<HomeSummary, String?>?>(null)

    private fun ch(id: Int, name: String, cc: String = "US", provider: String? = null, type: String = "live", scope: String? = null) =
        TvChannel(id, name, "", "B", countryCode = cc, provider = provider, contentType = type, subScope = scope)

    private fun at(min: Long) = Instant.ofEpochMilli(now + min * 60_000).toString()
    /**
     * Each entry starts `from` minutes from now and lasts 300 minutes; on("X", -30) runs from 30
     * minutes ago to 270 minutes ahead.
     */
    private fun on(title: String, from: Long) = EpgEntry(title, at(from), at(from + 300))

    /** The grid's texts in order. */
    private fun show(chs: List<TvChannel>, epg: Map<Int, EpgEntry>, country: String?): List<String> {
        // Read before the assignment below, so setContent runs on the first call only.
        val first = input.value == null
        input.value = HomeSummary(chs, listOf(), listOf(), mapOf(), epg) to country
        if (first) rule.setContent { input.value!!.let { (s, c) -> ChannelGrid(s, c, 0, null, {}, {}) } }
        rule.waitForIdle()
        val text = SemanticsProperties.Text
        // The `true` argument searches the unmerged tree, and each node's Text list is flattened,
        // so a node holding several texts gives several entries.
        return rule.onAllNodes(SemanticsMatcher.keyIsDefined(text), true).fetchSemanticsNodes().flatMap { n -> n.config[text].map { it.text } }
    }

    /**
     * Takes the n texts after the first occurrence of label; if the label is missing, indexOf
     * gives -1 and the slice starts at the very first text.
     */
    private fun List<String>.after(label: String, n: Int) = drop(indexOf(label) + 1).take(n)

    @Test
    fun liveNowPrefersPrimaryCountrySportsGoByStart() {
        val sp = "sports"
        val channels = listOf(ch(1, "GB Arena", "GB", scope = sp), ch(2, "US Arena", scope = sp), ch(3, "None", scope = sp),
            ch(4, "News", scope = "news"), ch(5, "Fight", type = "ppv_placeholder", scope = sp))
        // Under GB, the GB channel's programme leads LIVE NOW. The all-regions row orders by
        // start, so -90 comes before -30. take(3) yields only two items, which shows the
        // entry-less channel, the news channel and the ppv placeholder are not listed there.
        val epg = mapOf(1 to on("Late Match", -30), 2 to on("Early Match", -90), 4 to on("Old", -200), 5 to on("Bout", -250))
        val gb = show(channels, epg, "GB")
        assertEquals(listOf("Late Match"), gb.after("LIVE NOW", 1))
        assertEquals(listOf("US Arena", "GB Arena"), gb.after("· across all regions", 3))
        // No channel is in FR, so LIVE NOW falls back to the earliest-started sports programme and
        // shows its title followed by its channel name.
        assertEquals(listOf("Early Match", "US Arena"), show(channels, epg, "FR").after("LIVE NOW", 2))
    }

    @Test
    fun premiumIsAListedProviderEntryFirstNoEvent() {
        val others = listOf(ch(10, "Netflix PPV", provider = "Netflix"), ch(11, "HBO Zone", provider = "hbo"),
            ch(13, "Films", provider = "HBO", type = "movie_collection"), ch(14, "Sky One", provider = "Sky"))
        // With the Max channel present, its entry leads PREMIUM as title then provider. Without
        // it, the HBO channel is picked with no entry (provider matched as "hbo"), ahead of the
        // Netflix and Sky channels that have entries. The movie collection is passed over.
        val epg = mapOf(10 to on("Boxing", -10), 12 to on("Premiere", -20), 13 to on("F", -5), 14 to on("S", -5))
        assertEquals(listOf("Premiere", "Max"), show(others + ch(12, "Max One", provider = "Max"), epg, null).after("PREMIUM", 2))
        assertEquals(listOf("HBO Zone", "hbo", "Featured picks tonight"), show(others, epg, null).after("PREMIUM", 3))
    }

    @Test
    fun eventsWithEntryUpToTenCountryRowTwenty() {
        val events = (1..12).map { ch(100 + it, "E$it", type = "ppv_placeholder") }
        val live = (1..25).map { ch(200 + it, "C$it") }
        // Every event except E3 gets an entry, and of the live channels only C25 does. Ten events
        // show, dropping E3 for lacking an entry and E12 past the cap. C25 leads the country row,
        // and "us" still matches the channels' "US" code, with 20 of the 25 counted.
        val shown = show(events + live, (events - events[2] + live.last()).associate { it.id to on("On", -10) }, "us")
        assertEquals(listOf(1, 2, 4, 5, 6, 7, 8, 9, 10, 11).map { "E$it" }, shown.filter { it.matches(Regex("E\\d+")) })
        assertEquals(listOf("C25", "C1", "C2"), shown.filter { it.matches(Regex("C\\d+")) }.take(3))
        assertEquals(listOf("· 20 channels · your primary country"), shown.filter { it.endsWith("primary country") })
    }
}
