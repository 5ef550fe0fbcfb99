package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

/**
 * A series' detail from /api/series/info/{id}: its info and its episodes keyed by season number.
 */
@Serializable
data class SeriesInfoResponse(
    val info: SeriesInfo,
    val episodes: Map<String, List<Episode>> = emptyMap(),
)

@Serializable
data class SeriesInfo(
    val name: String,
    val cover: String = "",
    val plot: String = "",
    val genre: String = "",
)
