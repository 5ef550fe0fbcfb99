package app.epg.ui

/** Background job to refresh program guide data every 30 minutes. */
fun ProgramRefreshJob(viewModel: LiveTvViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    // Wake up two seconds after each half-hour boundary
    val intervalMs = 30 * 60 * 1000L  // 30 minutes
    // For example, 14 minutes past a boundary gives a wait of 16 minutes 2 seconds.
    var nextRefreshMs = intervalMs + 2000L - (System.currentTimeMillis() % intervalMs)
    kotlinx.coroutines.delay(nextRefreshMs)

    while (true) {
        val state = viewModel.stateFlow.value as? LiveTvLoaded
        if (state != null) {
            // Skipped when not loaded; uses at most 500 channels of the selected category.
            val channels = state.channelsFor("", state.selectedGroup, state.selectedCategory).take(500)
            viewModel.loadProgrammes(channels)
        }
        nextRefreshMs = intervalMs + 2000L - (System.currentTimeMillis() % intervalMs)
        kotlinx.coroutines.delay(nextRefreshMs)
    }
}
