/*
 * Turns guide results from a flow into UI state on one of two view models, chosen by kind: kind 2
 * drives the home screen's epgState and kind 3 the live TV stateFlow. On success the guide is
 * filtered through ContentFilter, derived maps are built, and the state is replaced while fields
 * from an earlier loaded state are carried over. A follow-up job is then cancelled and relaunched
 * on the view model's scope. Loading and failure change state only while nothing is loaded yet, so
 * a failed refresh keeps the screen's data. Any other kind leaves the value unhandled.
 */
package app.guide

import androidx.lifecycle.viewModelScope
import app.api.ContentFilter
import app.epg.ui.LiveChannel
import app.epg.ui.LiveTvFailed
import app.epg.ui.LiveTvLoaded
import app.epg.ui.LiveTvLoading
import app.epg.ui.LiveTvViewModel
import app.epg.ui.ProgramRefreshJob
import app.home.ChannelGroupBuilder
import app.home.HomeUiState
import app.home.HomeSummary
import app.home.LiveGuideViewModel
import app.home.HomeUiState.Loading as LoadingState
import app.home.HomeUiState.Ready as ReadyState
import app.result.ResultFailure
import app.result.ResultLoading
import app.result.ResultState
import app.result.ResultSuccess
import com.lanvetec.tv.data.models.LiveGuideResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A flow collector shared by several callers: [kind] selects how an emitted value is handled and
 * [payload] is the object it acts on.
 */
class GuideTask(
    private val kind: Int,
    private val payload: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                // Both branches cast blindly, so a value that is not a ResultState, or a payload
                // of the wrong view model type, throws ClassCastException.
                val r = value as ResultState
                val vm = payload as LiveGuideViewModel
                when (r) {
                    is ResultSuccess -> {
                        val guide = r.data as LiveGuideResponse
                        val response = ContentFilter.filterGuide(guide)
                        // Counts channels per non-blank provider, skipping placeholder content;
                        // providers A, A, B and blank give {A=2, B=1}.
                        val epgCounts = response.channels.filter { it.contentType != "ppv_placeholder" }
                            .mapNotNull { it.provider?.takeIf { p -> !p.isBlank() } }
                            .groupingBy { it }
                            .eachCountTo(HashMap<String, Int>())
                        val state = vm.epgState
                        // Keeps the now-playing map from an earlier ready state so a refresh does
                        // not drop it.
                        val nowEpg = (state.value as? ReadyState)?.summary?.nowEpg ?: emptyMap()
                        state.value = ReadyState(HomeSummary(
                            response.channels, response.superCategories, response.regions, epgCounts, nowEpg
                        ))

                        // Cancelling first means only one ChannelGroupBuilder runs against the
                        // view model at a time.
                        vm.collectJob?.cancel()
                        vm.collectJob = vm.viewModelScope.launch { ChannelGroupBuilder(vm, response)() }
                    }
                    is ResultLoading -> {
                        if (vm.epgState.value !is ReadyState) vm.epgState.value = LoadingState
                    }
                    is ResultFailure -> {
                        if (vm.epgState.value !is ReadyState) {
                            // Trim drops the trailing space when the error has no message.
                            vm.epgState.value = HomeUiState.Error(("Couldn't reach the server. " + (r.error.message ?: "")).trim())
                        }
                    }
                }
            }
            3 -> {
                val r = value as ResultState
                val p = payload as LiveTvViewModel
                when (r) {
                    is ResultSuccess -> {
                        val guide = r.data as LiveGuideResponse
                        val response = ContentFilter.filterGuide(guide)
                        val byBucket = response.channels.groupBy { it.bucket }.mapValues { channels ->
                            channels.value.map { ch ->
                                LiveChannel(
                                    ch.id, ch.name, ch.icon, ch.bucket, ch.sub,
                                    ch.xmltvId, ch.region, ch.regionBucket, ch.regionSub,
                                    ch.countryCode, ch.languageCode, ch.quality, ch.provider,
                                    ch.contentType, ch.subScope
                                )
                            }
                        }
                        // Builds region, then region bucket, to channels, taking only channels
                        // whose regionBucket is non-empty.
                        val regionChannels = byBucket.values.flatten().filter { it.regionBucket.isNotEmpty() }
                            .groupByTo(HashMap()) { it.region }
                            .mapValuesTo(HashMap()) { it.value.groupByTo(HashMap()) { ch -> ch.regionBucket } }

                        val groupCounts: List<Pair<String?, Int?>> = response.superCategories.map { sc -> sc.name to sc.count }
                        // Defaults to the first super category's name, or "Movies" when there are
                        // none or that name is null.
                        var selCat = groupCounts.firstOrNull()?.first ?: "Movies"
                        val selSubCat = response.superCategories.find { it.name == selCat }
                            ?.subCategories?.mapNotNull { it.bucket }?.firstOrNull { byBucket.containsKey(it) } ?: selCat
                        var selChanId = byBucket[selSubCat]?.firstOrNull()?.id

                        val current = p.stateFlow.value as? LiveTvLoaded
                        if (current != null) {
                            // A previously selected group survives only if it is still among the
                            // new groups.
                            selCat = current.selectedGroup.takeIf { v -> groupCounts.any { it.first == v } } ?: selCat
                        }
                        // The earlier category is kept only if it names a subcategory of the
                        // chosen group; otherwise it becomes null.
                        val selSubSubCat = current?.selectedCategory?.takeIf { v ->
                            response.superCategories.find { it.name == selCat }
                                ?.subCategories?.any { it.name == v } == true
                        }
                        // The earlier channel stays selected only if its id still exists in the
                        // new data.
                        if (current?.selectedChannelId != null && byBucket.values.flatten().any { it.id == current.selectedChannelId }) {
                            selChanId = current.selectedChannelId
                        }
                        p.stateFlow.value = LiveTvLoaded(
                            groupCounts, response.superCategories, byBucket,
                            selCat, selSubSubCat, selChanId,
                            current?.selectedEpg ?: emptyList(),
                            current?.gridEpg ?: emptyMap(),
                            response.regions, regionChannels, current?.playingChannelId
                        )
                        // Reads back the state just written so the programme load uses the final
                        // selection.
                        val updated = p.stateFlow.value as? LiveTvLoaded
                        // Requests programmes for at most the first 500 channels channelsFor
                        // returns for the selected group and category.
                        p.loadProgrammes(updated?.channelsFor("", updated.selectedGroup, updated.selectedCategory)?.take(500) ?: emptyList())

                        // Cancels the previous refresh job so only one ProgramRefreshJob runs per
                        // view model.
                        p.refreshJob?.cancel()
                        p.refreshJob = p.viewModelScope.launch(block = ProgramRefreshJob(p))
                    }
                    is ResultLoading -> {
                        if (p.stateFlow.value !is LiveTvLoaded) p.stateFlow.value = LiveTvLoading
                    }
                    is ResultFailure -> {
                        if (p.stateFlow.value !is LiveTvLoaded) {
                            p.stateFlow.value = LiveTvFailed(("Couldn't load channels. " + (r.error.message ?: "")).trim())
                        }
                    }
                }
            }
        }
    }
}
