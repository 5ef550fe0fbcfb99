package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

/**
 * status is "pending", "authorized" or another value; token and playlist come with "authorized".
 */
@Serializable
data class PairPollResponse(
    val status: String,
    val token: String? = null,
    val playlist: PairedPlaylist? = null,
)
