/*
 * Serializable middle tier between a region and its sub categories, whose featured brands are read
 * and written under the serialized key featured.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TvSuperCategory(
    val name: String,
    val count: Int,
    val subCategories: List<TvSubCategory> = emptyList(),
    @SerialName("featured") val featuredBrands: List<TvFeaturedBrand> = emptyList(),
)
