package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

/**
 * The live guide from /api/tv/live. Channels are required, so an error body (a 401's) fails to
 * decode rather than read as an empty guide; absent categories and regions decode as empty.
 */
@Serializable
data class LiveGuideResponse(
    val channels: List<TvChannel>,
    val superCategories: List<TvSuperCategory> = emptyList(),
    val regions: List<TvRegion> = emptyList(),
)
