/*
 * Serializable leaf category; a missing bucket decodes as null and a missing count as zero.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TvSubCategory(
    val name: String,
    val bucket: String? = null,
    val count: Int = 0,
)
