package app.epg.ui

import com.lanvetec.tv.data.models.EpgEntry
import kotlinx.coroutines.delay

/**
 * Fetches programmes batch by batch and merges them into the grid EPG of the loaded state.
 */
suspend fun fetchProgrammeBatches(
    batches: List<List<String>>,
    idsByXmltvId: HashMap<String, List<Int>>,
    viewModel: LiveTvViewModel
) {
    delay(300)
    val resultMap = mutableMapOf<Int, List<EpgEntry>>()
    for (batch in batches) {
        // A failing batch is skipped, and earlier batches stay merged.
        val results = try {
            viewModel.api.getEpgProgrammes(batch, limit = 8)
        } catch (_: Throwable) {
            null
        }
        if (null == results) continue

        // Map results by xmltv id to the channel ids sharing it
        for ((xmltvId, progs) in results) {
            val ids = idsByXmltvId[xmltvId] ?: listOf()
            for (id in ids) {
                resultMap[id] = progs
            }
        }
        // Update state with accumulating results
        val state = viewModel.stateFlow.value as? LiveTvLoaded ?: return
        // Right-hand entries win, so fetched programmes replace existing ones for the same id.
        val merged = state.gridEpg + resultMap
        val selEpg = state.selectedChannelId?.let { id -> merged[id] ?: state.selectedEpg } ?: state.selectedEpg
        viewModel.stateFlow.value = state.copy(
            gridEpg         = merged,
            selectedEpg     = selEpg,
        )
    }
}
