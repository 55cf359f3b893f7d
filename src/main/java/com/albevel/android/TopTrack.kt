package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A most-played or recently played track in the stats. */
@Serializable
data class TopTrack(
    @JvmField val urn: String? = null,
    @JvmField val title: String = "",
    @JvmField val artist: String = "",
    @JvmField @SerialName("artwork_url") val artworkUrl: String? = null,
    @JvmField @SerialName("play_count") val playCount: Long = 0L,
)
