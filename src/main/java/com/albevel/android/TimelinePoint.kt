package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Plays and listening time (ms) of one day, week or month ("2024-06"). */
@Serializable
data class TimelinePoint(
    @JvmField val date: String,
    @JvmField @SerialName("play_count") val playCount: Long = 0L,
    @JvmField @SerialName("listening_time") val listeningTime: Long = 0L,
) {
    /** The Java callers' form: an empty point for [date]; the mask names the zeroed values. */
    constructor(date: String, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(date)
}
