package app.search

import app.data.ContentMapper

class ChannelSearchTask(
    private val api: SearchViewModel,
) {
    suspend fun run() {
        // A failure loading or mapping channels sets an error state, using the exception message
        // or a fixed fallback text.
        runCatching {
            val channels = ContentMapper.mapChannels(api.repository.getLiveGuide().channels)
            // A failure here only empties the second list instead of failing the whole search.
            val categories = runCatching { api.repository.getSeries() }
                .getOrElse { emptyList() }
            Pair(channels, ContentMapper.mapCategories(categories))
        }.onSuccess { (channels, categories) ->
            api.uiState.value = SearchResultState(channels, categories)
        }.onFailure { e ->
            api.uiState.value = SearchErrorState(e.message ?: "Search is unavailable right now.")
        }
    }
}
