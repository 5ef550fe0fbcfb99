/*
 * Models a series category decoded from snake_case JSON keys.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent parent_id decodes as 0, but category_id and category_name must be present.
 */
@Serializable
data class SeriesCategory(
    @SerialName("category_id") val categoryId: String,
    @SerialName("category_name") val categoryName: String,
    @SerialName("parent_id") val parentId: Int = 0
)
