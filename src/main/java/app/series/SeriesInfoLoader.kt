package app.series

import androidx.compose.runtime.MutableState
import app.api.TvApi
import com.lanvetec.tv.data.models.SeriesInfoResponse

/**
 * Single-purpose loader: fetch a series's info from the API and publish
 * it to [detailLiveData], or the error message to [errorLiveData].
 */
internal class SeriesInfoLoader(
    private val repository: TvApi,
    private val seriesId: Int,
    private val detailLiveData: MutableState<SeriesInfoResponse?>,
    private val errorLiveData: MutableState<String?>
) {
    suspend fun load() {
        try {
            // On failure detailLiveData keeps its previous value; only errorLiveData changes, with
            // a fixed fallback when the throwable has no message.
            detailLiveData.value = repository.getSeriesInfo(seriesId)
        } catch (t: Throwable) {
            errorLiveData.value = t.message ?: "Couldn't load series"
        }
    }
}
