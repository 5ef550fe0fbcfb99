package app.epg.ui

import com.lanvetec.tv.data.models.EpgEntry
import com.lanvetec.tv.data.models.TvRegion
import com.lanvetec.tv.data.models.TvSuperCategory

/** What the live TV screen shows: [LiveTvLoading], [LiveTvFailed] or [LiveTvLoaded]. */
sealed interface LiveTvState

data object LiveTvLoading : LiveTvState

data class LiveTvFailed(val message: String) : LiveTvState

/**
 * A live-guide channel, copied from the guide's TvChannel (GuideTask kind 3 builds it in this
 * field order).
 */
data class LiveChannel(
    val id: Int,
    val displayName: String,
    val icon: String,
    /** The channel's bucket: the key of [LiveTvLoaded.channelsByGroup] it is listed under. */
    val groupTitle: String,
    val sub: String?,
    val xmltvId: String?,
    val region: String,
    val regionBucket: String,
    val regionSub: String?,
    val country: String?,
    val language: String?,
    val quality: String,
    val provider: String?,
    /** The content type: "live", "ppv_placeholder", "loop_247", ... */
    val kind: String,
    val scope: String?,
) {
    val name: String get() = displayName
}

/** The channel's logo address (the guide's icon); blank when it has none. */
val LiveChannel.logo: String get() = icon

/** The group the channel is listed under, as the EPG row reads it. */
val LiveChannel.group: String? get() = groupTitle

/** A category (sub category of a group) with its channel count. */
data class CategoryCount(val name: String, val count: Int)

/**
 * The loaded guide. A group is a super category and a category is one of its sub categories.
 * Region-aware lookups use the region's super categories and channels when [regions] and
 * [channelsByRegionBucket] have some for the code, and the whole guide otherwise (also for "").
 *
 * [selectedChannelId] is the channel selected in the guide (the first one until a channel is
 * played), [selectedEpg] its programmes, and [gridEpg] the programmes fetched per channel id.
 */
data class LiveTvLoaded(
    val groupCounts: List<Pair<String?, Int?>>,
    val superCategories: List<TvSuperCategory>,
    val channelsByGroup: Map<String, List<LiveChannel>>,
    val selectedGroup: String,
    val selectedCategory: String?,
    val selectedChannelId: Int?,
    val selectedEpg: List<EpgEntry>,
    val gridEpg: Map<Int, List<EpgEntry>>,
    val regions: List<TvRegion>,
    val channelsByRegionBucket: Map<String, Map<String, List<LiveChannel>>>,
    val playingChannelId: Int? = null,
) : LiveTvState {
    /**
     * The group that holds the playing channel's bucket (by a sub category's bucket or by the
     * group's own name), or null when nothing plays or no group holds it.
     */
    val watchingName: String?
        get() {
            val id = playingChannelId ?: return null
            val bucket = channelsByGroup.entries.firstOrNull { (_, list) -> list.any { it.id == id } }?.key
                ?: return null
            return superCategories.firstOrNull { group ->
                group.subCategories.any { it.bucket == bucket } || group.name == bucket
            }?.name
        }

    /** True while the playing channel belongs to a group other than the selected one. */
    val hasNowPlaying: Boolean get() = watchingName.let { it != null && it != selectedGroup }

    private fun groupsOf(regionCode: String): List<TvSuperCategory>? =
        if (regionCode.isEmpty()) null
        else regions.firstOrNull { it.code == regionCode }?.superCategories?.takeIf { it.isNotEmpty() }

    /** The groups with their counts: the region's, or the whole guide's. */
    fun groups(regionCode: String): List<Pair<String, Int>> =
        groupsOf(regionCode)?.map { it.name to it.count }
            ?: groupCounts.mapNotNull { (name, count) -> name?.let { it to (count ?: 0) } }

    /** The categories of a group, with their counts; empty for an unknown group. */
    fun categories(regionCode: String, group: String): List<CategoryCount> =
        (groupsOf(regionCode) ?: superCategories).firstOrNull { it.name == group }
            ?.subCategories?.map { CategoryCount(it.name, it.count) } ?: emptyList()

    /** The channels of a group's featured brands (by stream id), in brand order. */
    fun featuredChannels(regionCode: String, group: String): List<LiveChannel> {
        val brands = (groupsOf(regionCode) ?: superCategories).firstOrNull { it.name == group }
            ?.featuredBrands ?: return emptyList()
        val byId = HashMap<Int, LiveChannel>()
        channelsByGroup.values.forEach { list -> list.forEach { byId.putIfAbsent(it.id, it) } }
        return brands.mapNotNull { byId[it.streamId] }
    }

    /**
     * The region's channels of a group, narrowed to a category by their region sub when one is
     * given. Falls back to the whole guide's channels when the code is "", the region has none for
     * the group, or narrowing leaves nothing.
     */
    fun channelsFor(regionCode: String, group: String, category: String?): List<LiveChannel> {
        val list = channelsByRegionBucket[regionCode]?.get(group)
            ?.takeIf { regionCode.isNotEmpty() } ?: return groupChannels(group, category)
        if (category == null) return list
        return list.filter { it.regionSub == category }.ifEmpty { groupChannels(group, category) }
    }

    /**
     * The whole guide's channels of a group: its sub categories' buckets in order, or, without
     * any, its own bucket followed by the buckets named "<group> — <category>". A category with a
     * bucket gives that bucket's channels; any other category filters by the channels' sub.
     */
    private fun groupChannels(group: String, category: String?): List<LiveChannel> {
        val subCategories = superCategories.firstOrNull { it.name == group }?.subCategories ?: emptyList()
        val buckets = subCategories.mapNotNull { it.bucket }
        val channels = if (buckets.isNotEmpty()) {
            buckets.flatMap { channelsByGroup[it] ?: emptyList() }
        } else {
            (channelsByGroup[group] ?: emptyList()) +
                channelsByGroup.filterKeys { it.startsWith("$group — ") }.values.flatten()
        }
        if (category == null) return channels
        val bucket = subCategories.firstOrNull { it.name == category }?.bucket
        return if (bucket != null) channelsByGroup[bucket] ?: emptyList() else channels.filter { it.sub == category }
    }
}
