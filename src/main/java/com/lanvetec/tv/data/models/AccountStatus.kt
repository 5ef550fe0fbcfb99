/*
 * Serializable account state read from snake_case keys, and every field has a default, so missing
 * keys decode to zero or null.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountStatus(
    @SerialName("active_cons") val activeCons: Int = 0,
    @SerialName("max_connections") val maxConnections: Int = 0,
    val status: String? = null,
    @SerialName("exp_date") val expDate: String? = null,
)
