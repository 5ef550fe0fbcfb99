package app.api

import com.lanvetec.tv.data.models.LiveGuideResponse
import com.lanvetec.tv.data.models.Series
import com.lanvetec.tv.data.models.TvChannel
import com.lanvetec.tv.data.models.TvMovieCard
import com.lanvetec.tv.data.models.TvSubCategory
import com.lanvetec.tv.data.models.TvSuperCategory

/**
 * Hides adult content from the guide.
 *
 * Blocks by two independent signals so a miss on one doesn't let content
 * through:
 *
 *   1. bucket/category name containing an adult keyword (`xxx`, `adult`,
 *      `porn`, `18+`, `nsfw`, `hentai`, `erotic`, ...)
 *   2. name keywords (Playboy, Brazzers, PornHub, ...).
 *
 * Entries are only removed, never re-bucketed.
 */
object ContentFilter {

    val adultBuckets = listOf("xxx", "adult", "porn", "erotic", "18+", "nsfw", "hentai")

    /** Substring match on the lowercased name. */
    val adultNames = listOf(
        "xxx", "porn", "erotic", "18+", "nsfw", "hentai",
        "playboy", "penthouse", "hustler", "brazzers", "vixen", "naughty america",
        "blacked", "reality kings", "bang bros", "digital playground",
        "wicked", "pornhub", "xhamster", "redtube", "youporn", "spankwire", "fetish",
    )

    fun filterChannels(channels: List<TvChannel>): ArrayList<TvChannel> =
        channels.filterNotTo(ArrayList()) { isAdultBucket(it.bucket) || isAdultName(it.name) }

    fun filterMovies(movies: List<TvMovieCard>): ArrayList<TvMovieCard> =
        movies.filterNotTo(ArrayList()) { isAdultBucket(it.cat) || isAdultName(it.name) }

    /**
     * Series have no bucket, so their genre is checked against the name keywords instead.
     */
    fun filterSeries(series: List<Series>): ArrayList<Series> =
        series.filterNotTo(ArrayList()) { isAdultName(it.name) || isAdultName(it.genre) }

    /**
     * Returns a guide with adult buckets and adult-named channels removed,
     * and category totals recomputed to match the filtered channel list.
     */
    fun filterGuide(resp: LiveGuideResponse): LiveGuideResponse {
        val filteredChannels = filterChannels(resp.channels)

        // Per-bucket channel counts over the SURVIVING channels, so an empty
        // or fully-removed bucket reports 0 instead of the server's count.
        val channelCountByBucket = HashMap<String, Int>()
        filteredChannels.forEach { channel ->
            channelCountByBucket[channel.bucket] = (channelCountByBucket[channel.bucket] ?: 0) + 1
        }

        val filteredSuper = resp.superCategories.mapNotNull { sup ->
            val subs = sup.subCategories.mapNotNull { sub ->
                if (sub.bucket?.let { isAdultBucket(it) } == true || isAdultBucket(sub.name)) {
                    null
                } else {
                    // A subcategory with a bucket gets its surviving channel count, or 0 if none
                    // survive. Without a bucket it keeps the server's count.
                    val count = sub.bucket?.let { bucket -> channelCountByBucket[bucket] ?: 0 }
                        ?: sub.count
                    TvSubCategory(name = sub.name, bucket = sub.bucket, count = count)
                }
            }
            val supCount = when {
                subs.isNotEmpty() -> subs.sumOf { it.count }
                // With no subcategories, the total is the number of surviving channels whose
                // bucket equals the supercategory name.
                filteredChannels.isEmpty() -> 0
                else -> filteredChannels.count { it.bucket == sup.name }
            }
            when {
                // A supercategory that still has subcategories is kept even if their counts sum to
                // 0.
                supCount <= 0 && subs.isEmpty() -> null
                // An adult-named supercategory is dropped even when clean subcategories survive.
                isAdultBucket(sup.name) -> null
                else ->
                    TvSuperCategory(
                        name = sup.name,
                        count = supCount,
                        subCategories = subs,
                        featuredBrands = sup.featuredBrands,
                    )
            }
        }

        // copy keeps every other field of the response unchanged.
        return resp.copy(superCategories = filteredSuper, channels = filteredChannels)
    }

    fun isAdultBucket(bucket: String): Boolean {
        val b = bucket.lowercase()
        // Patterns must stay lowercase because only the input is lowercased. A match is by
        // substring, so "adult" also hits "adult movies".
        return adultBuckets.any { b.contains(it) }
    }

    fun isAdultName(name: String): Boolean {
        val n = name.lowercase()
        return adultNames.any { n.contains(it) }
    }
}
