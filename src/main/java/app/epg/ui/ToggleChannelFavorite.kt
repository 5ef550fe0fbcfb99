package app.epg.ui

import app.api.ContentType
import com.lanvetec.tv.LanvetecApp

suspend fun toggleChannelFavorite(
    app: LanvetecApp,
    channel: LiveChannel
) {
    // Adds or removes the channel as a Channel favourite, with an empty logo.
    app.favorites.toggleItem(
        type = ContentType.Channel,
        id = channel.id,
        label = channel.name,
        detail = "",
    )
}
