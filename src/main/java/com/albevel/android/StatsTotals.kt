/*
 * Decodes a stats range's totals; each count absent from the JSON is 0.
 */
package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Totals of a stats range; listening time in ms. */
@Serializable
data class StatsTotals(
    @JvmField @SerialName("listening_time") val listeningTime: Long = 0L,
    @JvmField @SerialName("play_count") val playCount: Long = 0L,
    @JvmField @SerialName("track_count") val trackCount: Long = 0L,
    @JvmField @SerialName("artist_count") val artistCount: Long = 0L,
) {
    @Transient @JvmField val count: Long = playCount
}
