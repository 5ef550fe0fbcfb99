package app.series

import androidx.compose.runtime.MutableState
import app.api.ContentType
import app.api.ItemsRepository
import com.lanvetec.tv.data.models.SeriesInfoResponse

/**
 * Resolves the series name and toggles the series as a favourite in the ItemsRepository.
 */
internal class SeriesFavoriteToggle(
    private val repository: ItemsRepository,
    private val seriesId: Int,
    private val seriesInfo: MutableState<SeriesInfoResponse?>
) {
    suspend fun save() {
        val resolvedName = run {
            // Requires seriesInfo to be loaded first; a null value throws here and nothing is
            // saved. Blank names are stored as "Series".
            val n = seriesInfo.value!!.info.name
            if (n.isBlank()) "Series" else n
        }
        repository.toggleItem(
            type = ContentType.Series,
            id = seriesId,
            label = resolvedName,
            detail = ""
        )
    }
}
