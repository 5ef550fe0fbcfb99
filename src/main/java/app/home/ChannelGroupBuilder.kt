/*
 * Chooses channels to look up in the guide, fetches what each is airing now through the view
 * model, and writes those entries into the view model's Ready state while keeping its other
 * summary fields. It does nothing if no chosen channel has an xmltvId.
 */
package app.home

import app.home.HomeUiState.Ready as ReadyState
import com.lanvetec.tv.data.models.LiveGuideResponse
import com.lanvetec.tv.data.models.TvChannel

class ChannelGroupBuilder(
	private val viewModel: LiveGuideViewModel,
	private val response: LiveGuideResponse
) {

	suspend operator fun invoke() {
		val channels = response.channels
		val ppvChannels = channels.filter { it.contentType == "ppv_placeholder" }
		val sportsChannels = channels.filter {
			(it.regionBucket.contains("Sports", ignoreCase = true) || it.bucket.contains("Sports", ignoreCase = true)) && it.contentType == "live"
		}
		val xmltvChannels = channels.filter { it.contentType == "live" && it.xmltvId != null }
		// buildSet keeps insertion order and drops duplicates, so a channel in more than one list
		// counts once and placeholders stay at the front.
		val epgChannels = buildSet<TvChannel> {
			addAll(ppvChannels)
			addAll(sportsChannels.take(150))
			addAll(xmltvChannels.take(250))
		}

		// Placeholders plus up to 150 sports and 250 guide channels can exceed 400, so the cap
		// trims the later ones.
		val epgLookup = epgChannels.filter { it.xmltvId != null }.take(400)

		if (epgLookup.isEmpty()) return

		val nowEpg = viewModel.fetchEpgForChannels(epgLookup)
		val currentState = viewModel.epgState.value
		// State is read after the fetch, so if it has left Ready meanwhile the fetched entries are
		// discarded.
		if (currentState !is ReadyState) return

		val updated = currentState.summary.let {
			HomeSummary(it.channels, it.superCategories, it.regions, it.providerCounts, nowEpg)
		}

		viewModel.epgState.value = ReadyState(updated)
	}
}
