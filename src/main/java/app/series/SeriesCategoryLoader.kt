package app.series

import app.api.ContentFilter
import com.lanvetec.tv.data.models.SeriesCategory

/**
 * Single-purpose loader for the shows list. Fetches the categories and
 * every series, applies the content filter and groups the series by
 * category name in memory.
 */
internal class SeriesCategoryLoader(private val owner: ShowListViewModel) {

    suspend fun load() {
        // Loading is published before either fetch; any failure from both calls replaces it with
        // ErrorState.
        owner.state.value = ShowListState.Loading
        try {
            val categories: List<SeriesCategory> = owner.api.getSeriesCategories()
            val all = owner.api.getSeries()
            val filtered = ContentFilter.filterSeries(all)

            // Build a name lookup keyed by category id.
            val categoryNames = categories
                .filter { !ContentFilter.isAdultBucket(it.categoryName) }
                .associate { it.categoryId to it.categoryName }

            // LinkedHashMap keeps categories in first-seen order, so categories with equal counts
            // keep that order through the stable sort below.
            val grouped: MutableMap<String, MutableList<ShowCard>> = LinkedHashMap()
            filtered.forEach { s ->
                val name = categoryNames[s.categoryId] ?: "Other"
                grouped.getOrPut(name) { mutableListOf() }.add(
                    ShowCard(
                        id = s.seriesId,
                        name = owner.cleanTitle(s.name),
                        posterUrl = s.cover,
                        rating5 = s.rating5,
                        genre = name
                    )
                )
            }

            val finalRows = grouped.entries
                .map { (name, items) -> ShowCategory(name, items.size) }
                .sortedByDescending { it.count }
            // Empty when no series pass the filter.
            val defaultSelected = finalRows.firstOrNull()?.name ?: ""

            owner.state.value = ShowListState.ReadyState(
                categories = finalRows,
                grouped = grouped,
                selectedCategoryName = defaultSelected
            )
        } catch (t: Throwable) {
            owner.state.value = ShowListState.ErrorState(
                "Couldn't load shows. ${t.message.orEmpty()}".trim()
            )
        }
    }
}
