/*
 * Holds one video-on-demand entry decoded from JSON, mapping snake_case keys to properties and
 * filling absent keys with defaults.
 */
package com.lanvetec.tv.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name and streamId lack defaults, so decoding throws if either key is missing.
 */
@Serializable
data class VodStream(
    val num: Int = 0,
    val name: String,
    @SerialName("stream_id") val streamId: Int,
    @SerialName("stream_icon") val streamIcon: String = "",
    @SerialName("rating_5based") val rating5: Float = 0f,
    @SerialName("container_extension") val containerExtension: String = "mp4",
    @SerialName("category_id") val categoryId: String = "",
    val added: String = ""
)
