package app.epg.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.TvApi
import app.store.LivePayloadStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The live TV screen's view model. It collects the live guide into [state] (GuideTask kind 3),
 * fetches the programmes of the selected channels, and keeps the group, category and channel
 * choices.
 */
class LiveTvViewModel(
    val api: TvApi,
    val livePayloadStore: LivePayloadStore,
) : ViewModel() {
    val stateFlow = MutableStateFlow<LiveTvState>(LiveTvLoading)
    val state: StateFlow<LiveTvState> = stateFlow.asStateFlow()

    /** The running programme fetch; a new fetch cancels it. */
    var loadJob: Job? = null

    /** The half-hourly programme refresh, restarted on each guide update. */
    var refreshJob: Job? = null

    private var guideJob: Job? = null

    init {
        reload()
    }

    /** Collects the live guide again, after cancelling a collection still running (retry). */
    fun reload() {
        guideJob?.cancel()
        guideJob = viewModelScope.launch { collectLiveGuide(this@LiveTvViewModel) }
    }

    /** Selects a group with no category, and fetches the programmes of its channels. */
    fun selectGroup(group: String) {
        val ready = stateFlow.value as? LiveTvLoaded ?: return
        if (ready.selectedGroup == group) return
        stateFlow.value = ready.copy(selectedGroup = group, selectedCategory = null)
        loadProgrammes(ready.channelsFor("", group, null).take(500))
    }

    /** Selects a category of the selected group, and fetches the programmes of its channels. */
    fun selectCategory(category: String) {
        val ready = stateFlow.value as? LiveTvLoaded ?: return
        if (ready.selectedCategory == category) return
        stateFlow.value = ready.copy(selectedCategory = category)
        loadProgrammes(ready.channelsFor("", ready.selectedGroup, category).take(500))
    }

    /** Plays a channel: it becomes the playing and the selected channel, with its programmes. */
    fun playChannel(channel: LiveChannel) {
        val ready = stateFlow.value as? LiveTvLoaded ?: return
        if (ready.playingChannelId == channel.id && ready.selectedChannelId == channel.id) return
        stateFlow.value = ready.copy(
            selectedChannelId = channel.id,
            selectedEpg = ready.gridEpg[channel.id] ?: emptyList(),
            playingChannelId = channel.id,
        )
    }

    /**
     * Fetches the programmes of these channels into the guide (after cancelling the previous
     * fetch). Channels share the programmes of a shared xmltv id; channels without one get none.
     */
    fun loadProgrammes(channels: List<LiveChannel>) {
        loadJob?.cancel()
        val idsByXmltvId = HashMap<String, List<Int>>()
        for ((id, xmltvId) in channels.mapNotNull { ch -> ch.xmltvId?.let { ch.id to it } }.toMap()) {
            idsByXmltvId[xmltvId] = (idsByXmltvId[xmltvId] ?: emptyList()) + id
        }
        if (idsByXmltvId.isEmpty()) return
        val batches = idsByXmltvId.keys.toList().chunked(EPG_BATCH_SIZE)
        loadJob = viewModelScope.launch { fetchProgrammeBatches(batches, idsByXmltvId, this@LiveTvViewModel) }
    }
}

/** How many xmltv ids one /api/epg/programmes request asks for. */
const val EPG_BATCH_SIZE = 50
