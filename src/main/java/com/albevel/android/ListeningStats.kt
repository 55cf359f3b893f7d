package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** The user's listening statistics for one range (/stats). */
@Serializable
data class ListeningStats(
    @JvmField val totals: StatsTotals = StatsTotals(),
    @JvmField @SerialName("previous_totals") val previousTotals: StatsTotals? = null,
    @JvmField val granularity: String? = null,
    @JvmField @SerialName("range_start") val rangeStart: String? = null,
    @JvmField @SerialName("range_end") val rangeEnd: String? = null,
    @JvmField val timeline: List<TimelinePoint> = emptyList(),
    /** Share of listening per source, in the order the chart draws them. */
    @JvmField val breakdown: Map<String, Long> = emptyMap(),
    @JvmField @SerialName("top_tracks") val topTracks: List<TopTrack> = emptyList(),
    @JvmField val recent: List<TopTrack> = emptyList(),
) {
    @Transient @JvmField val entries: List<TopTrack> = topTracks
}
