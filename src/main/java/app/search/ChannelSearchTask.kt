/*
 * Fetches live guide channels and series through the view model's API. It maps both lists and
 * publishes either a result state or an error state to the view model's uiState.
 */
package app.search

import app.data.ContentMapper

class ChannelSearchTask(
    private val viewModel: SearchViewModel,
) {
    suspend fun run() {
        // A failure to fetch or map the channels ends here and sets an error state. That state
        // holds the exception message, or fixed fallback text when the message is null.
        runCatching {
            val channels = ContentMapper.mapChannels(viewModel.api.getLiveGuide().channels)
            // A failure here only empties the second list instead of failing the whole search.
            val series = runCatching { viewModel.api.getSeries() }
                .getOrElse { emptyList() }
            Pair(channels, ContentMapper.mapSeries(series))
        }.onSuccess { (channels, series) ->
            viewModel.uiState.value = SearchResultState(channels, series)
        }.onFailure { e ->
            viewModel.uiState.value = SearchErrorState(e.message ?: "Search is unavailable right now.")
        }
    }
}
