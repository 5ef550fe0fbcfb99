/*
 * Builds one LiveTvLoaded state by hand and checks which channel ids channelsFor returns for a
 * region code, a group and an optional category. The same channels appear in a bucket map for the
 * whole guide and in a per-region map, so the tests can tell which source answered.
 */
package app.epg.ui

import com.lanvetec.tv.data.models.TvSubCategory
import com.lanvetec.tv.data.models.TvSuperCategory
import org.junit.Assert.assertEquals
import org.junit.Test

/** The channel lists the live guide shows and fetches programmes for. */
class LiveTvLoadedTest {
    /**
     * Each test channel differs only in its id, the name made from it, its bucket, sub and
     * regionSub; every other argument is fixed.
     */
    private fun ch(id: Int, bucket: String, sub: String? = null, regionSub: String? = null) =
        LiveChannel(id, "C$id", "", bucket, sub, null, "us", "", regionSub, null, null, "sd", null, "live", null)

    private val soccer = listOf(ch(1, "Sports: Soccer"), ch(2, "Sports: Soccer"))
    private val tennis = ch(3, "Sports: Tennis")
    private val local = ch(4, "News", sub = "Local")
    /**
     * This bucket is no sub-category bucket of News, yet News gathers it, because its name starts
     * with the group name.
     */
    private val world = ch(5, "News — World")
    /**
     * National sits only in the "us" region map, never in the whole-guide bucket map.
     */
    private val national = ch(6, "News", regionSub = "National")

    /**
     * Sports lists Soccer and Tennis with buckets, while News lists Local with none; the bucket
     * map names Tennis before Soccer.
     */
    private val state = LiveTvLoaded(
        emptyList(),
        listOf(
            TvSuperCategory("Sports", 3, listOf(TvSubCategory("Soccer", "Sports: Soccer"), TvSubCategory("Tennis", "Sports: Tennis"))),
            TvSuperCategory("News", 2, listOf(TvSubCategory("Local"))),
        ),
        mapOf("Sports: Tennis" to listOf(tennis), "Sports: Soccer" to soccer, "News" to listOf(local), "News — World" to listOf(world)),
        "Sports", null, null, emptyList(), emptyMap(), emptyList(),
        mapOf("us" to mapOf("News" to listOf(national))),
    )

    private fun ids(region: String, group: String, category: String?) =
        state.channelsFor(region, group, category).map { it.id }

    @Test
    fun wholeGuideGroupsFollowTheirSubCategoryBucketsOrTheirOwnAndPrefixedBuckets() {
        // Soccer's 1 and 2 come before Tennis's 3, following the sub-category order rather than
        // the map order.
        assertEquals(listOf(1, 2, 3), ids("", "Sports", null))
        assertEquals(listOf(3), ids("", "Sports", "Tennis"))
        // Gives 4 from the plain News bucket, then 5 from the prefixed "News — World" bucket.
        assertEquals(listOf(4, 5), ids("", "News", null))
        // A category without a bucket filters the group's channels by their sub.
        assertEquals(listOf(4), ids("", "News", "Local"))
    }

    @Test
    fun regionChannelsNarrowByRegionSubAndFallBackToTheWholeGuide() {
        // Region "us" has a News list, so only 6 returns and the guide's 4 and 5 are not added.
        assertEquals(listOf(6), ids("us", "News", null))
        // National matches channel 6's regionSub.
        assertEquals(listOf(6), ids("us", "News", "National"))
        // Nothing in the region for the category, or for the group, or an unknown region.
        assertEquals(listOf(4), ids("us", "News", "Local"))
        assertEquals(listOf(1, 2, 3), ids("us", "Sports", null))
        assertEquals(listOf(1, 2, 3), ids("eu", "Sports", null))
    }
}
