package app.epg.ui

import app.data.FetchParams
import app.guide.GuideTask

private suspend fun countryRefreshJob(viewModel: HomeViewModel) {
    // Suspends while collecting; each emission is handled by GuideTask.
    viewModel.livePayloadStore.feed.observe(FetchParams(0, false, 24))
        .collect(GuideTask(3, viewModel))
}
