/*
 * Collects the home-group payload stream, handing each emitted value to a GuideTask.
 */
package app.epg.ui

import app.flow.PayloadRequest
import app.guide.GuideTask

suspend fun collectLiveGuide(viewModel: LiveTvViewModel) {
    viewModel.livePayloadStore.stream(PayloadRequest(PayloadRequest.HOME_GROUP_ID))
        .collect(GuideTask(3, viewModel))
}
