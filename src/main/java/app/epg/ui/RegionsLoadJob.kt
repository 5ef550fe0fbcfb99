package app.epg.ui

import androidx.datastore.preferences.core.edit
import app.api.SelectedCodeWriteAction
import app.api.regionStoreDelegate
import app.api.storeProperties
import com.lanvetec.tv.LanvetecApp

private suspend fun regionsLoadJob(
    settingsRepository: LanvetecApp,
    region: String
) {
    val regions = settingsRepository.regions
    // Writes the selected region in one edit of the store for storeProperties[0].
    regionStoreDelegate.getValue(regions.context, storeProperties[0])
        .edit(SelectedCodeWriteAction(regions, region, null))
}
