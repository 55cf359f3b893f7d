package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An artist the catalog lists as related. */
@Serializable
data class RelatedArtist(
    @JvmField val id: String,
    @JvmField val name: String = "",
    @JvmField @SerialName("avatar_url") val avatarUrl: String? = null,
)
