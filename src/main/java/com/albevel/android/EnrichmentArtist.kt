package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The catalog artist the backend matched to a track's uploader. */
@Serializable
data class EnrichmentArtist(
    @JvmField val name: String = "",
    @JvmField val url: String? = null,
    @JvmField @SerialName("user_urn") val userUrn: String? = null,
    @JvmField @SerialName("api_id") val apiId: String? = null,
)
