/*
 * Collects the home group's payload stream from the view model's store into a GuideTask, and
 * suspends until the stream ends.
 */
package app.home

import app.flow.PayloadRequest
import app.guide.GuideTask

class EpgRefresher(private val viewModel: LiveGuideViewModel) {

	suspend operator fun invoke() {
		viewModel.payloadStore.stream(PayloadRequest(PayloadRequest.HOME_GROUP_ID))
			.collect(GuideTask(2, viewModel))
	}
}
