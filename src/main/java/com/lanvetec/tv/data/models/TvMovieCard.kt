/*
 * Serializable movie card where only id and name are required; other fields fall back to defaults.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TvMovieCard(
    val id: Int,
    val name: String,
    val poster: String = "",
    val rating: Double = 0.0,
    val cat: String = "",
    val ext: String = "mp4"
)
