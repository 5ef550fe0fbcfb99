package app.series

import androidx.compose.runtime.MutableState
import app.api.ContentType
import app.api.ItemsRepository
import com.lanvetec.tv.data.models.SeriesInfoResponse

/**
 * Resolves the series name and saves it to the ItemsRepository.
 */
internal class SeriesNameLoader(
    private val repository: ItemsRepository,
    private val seriesId: Int,
    private val seriesLiveData: MutableState<SeriesInfoResponse?>
) {
    suspend fun save() {
        val resolvedName = run {
            // Requires seriesLiveData to be loaded first; a null value throws here and nothing is
            // saved. Blank names are stored as "Series".
            val n = seriesLiveData.value!!.info.name
            if (n.isBlank()) "Series" else n
        }
        repository.saveItem(
            type = ContentType.Series,
            id = seriesId,
            label = resolvedName,
            detail = ""
        )
    }
}
