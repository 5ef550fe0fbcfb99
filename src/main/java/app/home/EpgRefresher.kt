package app.home

import app.guide.GuideTask

class EpgRefresher(private val viewModel: LiveGuideViewModel) {

	suspend operator fun invoke() {
		// Collecting suspends, so this runs for the caller's whole scope.
		viewModel.payloadStore.payloads.changes(M4.m_2(0, false, 24))
			.collect(GuideTask.RefreshEpg(viewModel))
	}
}
