package com.albevel.android

import kotlinx.serialization.Serializable

/** One of an artist's web profiles ("website", "instagram", ...). */
@Serializable
data class WebProfile(
    @JvmField val url: String,
    @JvmField val network: String = "",
    @JvmField val title: String = "",
    @JvmField val username: String? = null,
)
