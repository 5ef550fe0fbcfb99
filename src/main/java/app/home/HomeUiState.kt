package app.home

import com.lanvetec.tv.data.models.EpgEntry
import com.lanvetec.tv.data.models.TvChannel
import com.lanvetec.tv.data.models.TvRegion
import com.lanvetec.tv.data.models.TvSuperCategory

/**
 * What the home screen shows: the guide loading, an error with its message, or the guide summary.
 * GuideTask (kind 2) writes it as Loading, Error and Ready.
 */
sealed interface HomeUiState {
    data object Loading : HomeUiState

    data class Error(val message: String) : HomeUiState

    data class Ready(val summary: HomeSummary) : HomeUiState
}

/**
 * The live guide as the home screen uses it. [providerCounts] counts channels per provider, and
 * [nowEpg] maps a channel id to the programme airing now; channels with nothing on air are absent.
 */
data class HomeSummary(
    val channels: List<TvChannel>,
    val superCategories: List<TvSuperCategory>,
    val regions: List<TvRegion>,
    val providerCounts: Map<String, Int>,
    val nowEpg: Map<Int, EpgEntry>,
) {
    /** The home screen's name for [nowEpg]. */
    val nowPlaying: Map<Int, EpgEntry> get() = nowEpg

    /** The home screen's name for [providerCounts]. */
    val categoryCounts: Map<String, Int> get() = providerCounts
}
