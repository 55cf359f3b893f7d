package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Lyrics of a track: plain text and, when known, LRC-timed lines. */
@Serializable
data class LyricsResponse(
    @SerialName("plainLyrics") val plain: String? = null,
    @SerialName("syncedLyrics") val synced: String? = null,
)
