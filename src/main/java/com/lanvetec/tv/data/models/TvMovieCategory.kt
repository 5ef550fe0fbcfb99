/*
 * Serializable value pairing a category name with an integer count.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TvMovieCategory(
    val name: String,
    val count: Int
)
