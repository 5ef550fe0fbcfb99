package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

/**
 * The live guide from /api/tv/live; absent lists decode as empty.
 */
@Serializable
data class LiveGuideResponse(
    val channels: List<TvChannel> = emptyList(),
    val superCategories: List<TvSuperCategory> = emptyList(),
    val regions: List<TvRegion> = emptyList(),
)
