package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A movie's detail from /api/vod/info/{id}.
 */
@Serializable
data class VodInfoResponse(
    val info: VodInfoDetails = VodInfoDetails(),
    @SerialName("movie_data") val movieData: VodStream,
)
