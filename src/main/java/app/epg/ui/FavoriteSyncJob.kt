package app.epg.ui

import app.api.ContentType
import com.lanvetec.tv.LanvetecApp

suspend fun favoriteSyncJob(
    settingsRepository: LanvetecApp,
    channel: TvChannel2
) {
    // Stores the channel as a Channel favourite with an empty logo.
    settingsRepository.favorites.saveItem(
        type = ContentType.Channel,
        id = channel.id,
        label = channel.name,
        detail = "",
    )
}
