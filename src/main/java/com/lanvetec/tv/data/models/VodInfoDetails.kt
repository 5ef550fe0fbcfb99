/*
 * Models a VOD item's detail fields decoded from JSON, mapping snake_case keys where names differ.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to an empty string, zero or an empty list.
 */
@Serializable
data class VodInfoDetails(
    @SerialName("movie_image") val movieImage: String = "",
    val plot: String = "",
    val cast: String = "",
    val genre: String = "",
    val director: String = "",
    val rating: String = "",
    val releasedate: String = "",
    @SerialName("duration_secs") val durationSecs: Int = 0,
    val duration: String = "",
    @SerialName("backdrop_path") val backdropPath: List<String> = emptyList()
)
