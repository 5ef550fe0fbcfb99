package app.series

import app.api.ContentFilter
import com.lanvetec.tv.data.models.SeriesCategory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Single-purpose loader for the shows list. Fetches the categories and
 * every series, applies the content filter and groups the series by
 * category name in memory.
 */
internal class SeriesCategoryLoader(private val owner: ShowListViewModel) : suspend (CoroutineScope) -> Unit {

    /** Runs [load]; the view model launches the loader as its coroutine. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Loading is published before either fetch; any failure from both calls replaces it with
        // ErrorState.
        owner.state.value = InitialState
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
                        s.seriesId,
                        ShowListViewModel.cleanTitle(owner, s.name),
                        s.cover,
                        s.rating5,
                        name
                    )
                )
            }

            val finalRows = grouped.entries
                .map { (name, items) -> ShowCategory(name, items.size) }
                .sortedByDescending { it.count }
            // Empty when no series pass the filter.
            val defaultSelected = finalRows.firstOrNull()?.name ?: ""

            owner.state.value = ReadyState(
                finalRows,
                grouped,
                defaultSelected
            )
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            owner.state.value = ErrorState(
                "Couldn't load shows. ${t.message.orEmpty()}".trim()
            )
        }
    }
}
