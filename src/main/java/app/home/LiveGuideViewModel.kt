/*
 * Holds the home screen's state flow, starts collecting the live guide on creation, and resolves
 * what each channel is airing now. Collection runs through EpgRefresher, which hands this view
 * model to its collector. ChannelGroupBuilder calls fetchEpgForChannels and then writes epgState
 * itself.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.TvApi
import app.home.HomeUiState as EpgState
import app.home.HomeUiState.Loading as LoadingState
import app.store.LivePayloadStore
import com.lanvetec.tv.data.models.EpgEntry
import com.lanvetec.tv.data.models.TvChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LiveGuideViewModel(
	private val api: TvApi, val payloadStore: LivePayloadStore
) : ViewModel() {

	/**
	 * Mutable and public so helpers given this view model can write it, while the UI reads the
	 * read-only state view.
	 */
	val epgState = MutableStateFlow<EpgState>(LoadingState)
	val state = epgState.asStateFlow()
	var collectJob: Job? = null
	private var loadJob: Job? = null

	init {
		viewModelScope.launch { EpgRefresher(this@LiveGuideViewModel)() }
	}

	/**
	 * Collects the live guide again (the error screen's retry), after cancelling an earlier retry
	 * still running. The first collection, started in init, has ended by the time an error shows.
	 */
	fun load() {
		loadJob?.cancel()
		loadJob = viewModelScope.launch { EpgRefresher(this@LiveGuideViewModel)() }
	}

	/**
	 * Returns channel id mapped to its current programme. Channels sharing an xmltvId get the same
	 * entry: ids 5 and 9 both on "x" yield two keys from one lookup.
	 */
	suspend fun fetchEpgForChannels(channels: List<TvChannel>): Map<Int, EpgEntry> {
		val lookup = channels
			.mapNotNull { channel -> channel.xmltvId?.let { channel.id to it } }
			.toMap()
		// Inverts the map so each xmltvId is requested once, however many channels share it.
		val channelIdsByXmltvId = HashMap<String, MutableList<Int>>()
		for ((channelId, xmltvId) in lookup) {
			channelIdsByXmltvId.getOrPut(xmltvId) { ArrayList() }.add(channelId)
		}
		if (channelIdsByXmltvId.isEmpty()) return emptyMap()
		val xmltvIds = channelIdsByXmltvId.keys
		val now = System.currentTimeMillis()
		val result = HashMap<Int, EpgEntry>()
		// A failed batch is skipped so other batches still contribute, but cancellation is
		// rethrown so the coroutine still stops.
		xmltvIds.chunked(app.epg.ui.EPG_BATCH_SIZE).forEach { batch ->
			val data = runCatching { api.getEpgProgrammes(batch, 3) }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return@forEach
			data.forEach { (xmltvId, entries) ->
				// Programme airing right now
				val current = entries.firstOrNull { entry ->
					val start = entry.startMillis()
					val end = entry.stopMillis()
					// Start is inclusive and stop exclusive, so a programme ending exactly now is
					// not current, and entries missing either time never match.
					start != null && end != null && start <= now && now < end
				} ?: return@forEach
				(channelIdsByXmltvId[xmltvId] ?: emptyList()).forEach { channelId ->
					result[channelId] = current
				}
			}
		}
		return result
	}
}
