package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.TvApi
import com.lanvetec.tv.data.models.Series
import com.lanvetec.tv.data.models.TvChannel
import com.lanvetec.tv.data.models.TvMovieCard
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** What the search screen knows of the channels and series it filters. */
sealed interface SearchUiState

/** Shown until the live guide and the series have loaded. */
data object SearchLoadingState : SearchUiState

/** Every channel of the live guide and every series; the screen filters them by the query. */
data class SearchResultState(val channels: List<TvChannel>, val series: List<Series>) : SearchUiState

/** The channels could not be loaded. */
data class SearchErrorState(val message: String) : SearchUiState

/**
 * Search over channels and series (loaded once, filtered by name on the device) and movies (asked
 * of the backend for each query, after a 250 ms pause in typing).
 */
class SearchViewModel(val api: TvApi) : ViewModel() {
    val uiState = MutableStateFlow<SearchUiState>(SearchLoadingState)
    val movieResults = MutableStateFlow<List<TvMovieCard>>(emptyList())
    val query = MutableStateFlow("")
    private var movieJob: Job? = null

    init {
        viewModelScope.launch { ChannelSearchTask(this@SearchViewModel).run() }
    }

    /** A new query cancels the movie search still waiting or running for the previous one. */
    fun onQueryChange(text: String) {
        query.value = text
        movieJob?.cancel()
        val q = text.trim()
        if (q.isEmpty()) {
            movieResults.value = emptyList()
        } else {
            movieJob = viewModelScope.launch { MovieSearchTask(this@SearchViewModel, q).run() }
        }
    }

    /** Channels whose name holds the query, ignoring case; none for an empty query. */
    fun channelsFor(state: SearchUiState, text: String): List<TvChannel> {
        val q = text.trim()
        if (q.isEmpty() || state !is SearchResultState) return emptyList()
        return state.channels.filter { it.name.contains(q, ignoreCase = true) }
    }

    /** Series whose name holds the query, ignoring case; none for an empty query. */
    fun seriesFor(state: SearchUiState, text: String): List<Series> {
        val q = text.trim()
        if (q.isEmpty() || state !is SearchResultState) return emptyList()
        return state.series.filter { it.name.contains(q, ignoreCase = true) }
    }
}
