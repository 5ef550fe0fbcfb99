/*
 * Serializable value pairing a brand string with an integer stream id.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TvFeaturedBrand(
    val brand: String,
    val streamId: Int
)
