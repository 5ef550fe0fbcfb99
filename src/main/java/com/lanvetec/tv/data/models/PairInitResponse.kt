package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The codes of a new pairing: the user enters userCode on a phone while the TV polls with
 * deviceCode every interval seconds.
 */
@Serializable
data class PairInitResponse(
    @SerialName("device_code") val deviceCode: String,
    @SerialName("user_code") val userCode: String,
    val interval: Int = 5,
)
