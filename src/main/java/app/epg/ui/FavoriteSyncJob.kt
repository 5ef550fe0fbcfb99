package app.epg.ui

import app.api.ContentType
import com.lanvetec.tv.LanvetecApp

private suspend fun favoriteSyncJob(
    settingsRepository: LanvetecApp,
    channel: TvChannel2
) {
    // Stores the channel as a Channel favourite with an empty logo.
    settingsRepository.favorites.saveItem(
        type = ContentType.Channel,
        idStr = channel.id,
        title = channel.name,
        logo = "",
    )
}
