package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * One programme; start and stop are ISO-8601 instants, and a time that does not parse reads as null.
 */
@Serializable
data class EpgEntry(
    val title: String = "",
    val start: String? = null,
    val stop: String? = null,
) {
    fun startMillis(): Long? = start?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }

    fun stopMillis(): Long? = stop?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
}
