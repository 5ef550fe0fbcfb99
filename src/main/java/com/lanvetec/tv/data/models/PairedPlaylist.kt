package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

/**
 * The playlist a TV was paired with; expires is absent for one that never expires.
 */
@Serializable
data class PairedPlaylist(
    val url: String,
    val title: String,
    val expires: String? = null,
)
