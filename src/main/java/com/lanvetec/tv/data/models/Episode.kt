/*
 * Models one episode decoded from JSON by kotlinx.serialization, with its details nested in
 * EpisodeInfo.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so absent keys still decode; episode_num stays a raw JsonElement,
 * accepting any JSON value.
 */
@Serializable
data class Episode(
    val id: String = "",
    val title: String = "",
    @SerialName("episode_num") val episodeNum: JsonElement? = null,
    val season: Int = 0,
    @SerialName("container_extension") val containerExtension: String = "mp4",
    val info: EpisodeInfo = EpisodeInfo()
)
