package app.epg.ui

import androidx.datastore.preferences.core.edit
import app.api.SelectedCodeWriteAction
import app.api.regionStore
import com.lanvetec.tv.LanvetecApp

private suspend fun regionsLoadJob(
    settingsRepository: LanvetecApp,
    region: String
) {
    val regions = settingsRepository.regions
    // Writes the selected region in one edit of the region store.
    regions.context.regionStore
        .edit(SelectedCodeWriteAction(regions, region, null))
}
