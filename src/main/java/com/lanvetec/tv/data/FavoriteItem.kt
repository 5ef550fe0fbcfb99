/*
 * Serializable favorite entry, and input may omit ext, which then takes its default.
 */
package com.lanvetec.tv.data

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteItem(
    val type: String,
    val id: Int,
    val name: String,
    val addedAt: Long,
    val ext: String = "",
)
