/*
 * Holds an episode's descriptive details decoded from JSON; each field defaults, so absent keys
 * become empty strings or zero.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeInfo(
    val plot: String = "",
    @SerialName("duration_secs") val durationSecs: Int = 0,
    val duration: String = "",
    @SerialName("movie_image") val movieImage: String = "",
    val releasedate: String = ""
)
