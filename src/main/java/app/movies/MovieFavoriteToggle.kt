/*
 * Adds or removes the loaded movie in the repository's saved items, using the movie's name as the
 * title, or "Movie" when the name is blank.
 */
package app.movies

import androidx.compose.runtime.MutableState
import app.api.ContentType
import app.api.ItemsRepository
import com.lanvetec.tv.data.models.VodInfoResponse

class MovieFavoriteToggle(private val repository: ItemsRepository, private val movieId: Int, private val ext: String, private val movieData: MutableState<VodInfoResponse?>) {
    suspend fun load() {
        // Movie data must be loaded first, or this throws.
        val info = movieData.value!!.movieData
        val title = if (info.name.isBlank()) "Movie" else info.name
        repository.toggleItem(ContentType.Movie, movieId, title, ext)
    }
}
