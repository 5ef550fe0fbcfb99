package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One series of /api/series; categoryId matches SeriesCategory.categoryId.
 */
@Serializable
data class Series(
    @SerialName("series_id") val seriesId: Int,
    val name: String,
    val genre: String = "",
    @SerialName("category_id") val categoryId: String = "",
    val cover: String = "",
    @SerialName("rating_5based") val rating5: Float = 0f,
)
