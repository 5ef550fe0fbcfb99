/*
 * Fetches a movie's details into movieData. On any failure it writes the exception message, or
 * fallback text, into errorData.
 */
package app.movies

import androidx.compose.runtime.MutableState
import app.api.TvApi
import com.lanvetec.tv.data.models.VodInfoResponse

class MovieInfoLoader(  private val repository: TvApi, private val movieId: Int, private val movieData: MutableState<VodInfoResponse?>, private val errorData: MutableState<String?>) {

    suspend fun load() {
            try {
                // On failure, movieData keeps its earlier value.
                movieData.value = repository.getVodInfo(movieId)

            } catch (e: Throwable) {
                errorData.value = e.message ?: "Couldn't load movie"
            }
    }
}
