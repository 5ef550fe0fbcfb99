/*
 * Serializable top level of the region, super category and sub category tree; a missing super
 * category list decodes as empty.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TvRegion(
    val code: String,
    val label: String,
    val count: Int,
    val sort: Int,
    val superCategories: List<TvSuperCategory> = emptyList(),
)
