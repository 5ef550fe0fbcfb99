package com.lanvetec.tv.data.models

import kotlinx.serialization.Serializable

/**
 * A TV channel entry. Optional fields take their default values
 * when they are missing from the serialized form.
 *
 * @param xmltvId EPG channel id; `null` when absent.
 * @param variantIds Ids of the channel's variants; empty when absent.
 * @param regionBucket Region bucket; "" when absent.
 * @param regionSub Region sub-bucket; `null` when absent.
 * @param languageCode Language code; `null` when absent.
 * @param quality Quality bucket; "sd" when absent.
 * @param provider Provider; `null` when absent.
 * @param contentType Content type; "live" when absent.
 * @param subScope Sub-scope; `null` when absent.
 */
@Serializable
data class TvChannel(
    val id: Int,
    val name: String,
    val icon: String = "",
    val bucket: String,
    val sub: String? = null,
    val xmltvId: String? = null,
    val variantIds: List<Int> = emptyList(),
    val region: String = "other",
    val regionBucket: String = "",
    val regionSub: String? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val quality: String = "sd",
    val provider: String? = null,
    val contentType: String = "live",
    val subScope: String? = null,
)
