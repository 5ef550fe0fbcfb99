package app.series

import androidx.compose.runtime.MutableState
import app.api.TvApi
import com.lanvetec.tv.data.models.SeriesInfoResponse

/**
 * Single-purpose loader: fetch a series's info from the API and publish
 * it to [detail], or the error message to [error].
 */
internal class SeriesInfoLoader(
    private val repository: TvApi,
    private val seriesId: Int,
    private val detail: MutableState<SeriesInfoResponse?>,
    private val error: MutableState<String?>
) {
    suspend fun load() {
        try {
            // On failure detail keeps its previous value; only error changes, with
            // a fixed fallback when the throwable has no message.
            detail.value = repository.getSeriesInfo(seriesId)
        } catch (t: Throwable) {
            error.value = t.message ?: "Couldn't load series"
        }
    }
}
