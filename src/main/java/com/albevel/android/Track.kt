package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A track as the relay backend sends it and as the downloads index and playlists store it. */
@Serializable
data class Track(
    @JvmField val urn: String,
    @JvmField val title: String = "",
    @JvmField val duration: Long? = null,
    @JvmField @SerialName("artwork_url") val artworkUrl: String? = null,
    @JvmField @SerialName("full_duration") val fullDuration: Long? = null,
    @JvmField @SerialName("playback_count") val playCount: Long? = null,
    @JvmField @SerialName("permalink_url") val link: String? = null,
    @JvmField val user: TrackUser? = null,
    @JvmField val meta: TrackMeta? = null,
    @JvmField @SerialName("likes_count") val likes: Long? = null,
    @JvmField @SerialName("reposts_count") val reposts: Long? = null,
    @JvmField val timestamp: Long? = null,
    @JvmField val policy: String? = null,
    val artist: EnrichmentArtist? = null,
    /** The waveform image; WaveformLoader reads the JSON beside it. */
    @JvmField @SerialName("waveform_url") val waveformUrl: String? = null,
) {
    /** Whether one of the track's artists is on the block list. */
    val isBlockedArtist: Boolean get() = app.player.FlowOps.isBlockedTrack(this)
    fun isFlagged(): Boolean = isBlockedArtist
    /** The Java callers' form: the first nine values and the defaults mask, which the defaults make moot. */
    constructor(
        urn: String, title: String, duration: Long?, artworkUrl: String?, fullDuration: Long?,
        playCount: Long?, link: String?, user: TrackUser?, meta: TrackMeta?, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(urn, title, duration, artworkUrl, fullDuration, playCount, link, user, meta)

    // Names Java callers read for the urn, the permalink and the play count.
    @Transient @JvmField val id: String = urn
    @Transient @JvmField val key: String = urn
    @Transient @JvmField val uri: String = urn
    @Transient @JvmField val url: String? = link
    @Transient @JvmField val playbackCount: Long? = playCount

    fun cacheUrn(): String = urn
    fun getUser(): TrackUser? = user
    fun key(): EnrichmentArtist? = artist

    /** Full length in ms: the whole track even when only a preview streams. */
    fun duration(): Long? = fullDuration ?: duration
    /** Playable length in ms (30 s for a preview). */
    fun durationMs(): Long = duration ?: fullDuration ?: 0L

    /** Go+ tracks: the public stream is a preview; the full audio comes from the storage mirrors. */
    fun isPreview(): Boolean = policy == "SNIPPET"
    fun isOffline(): Boolean = isPreview()
    fun isRestricted(): Boolean = policy == "BLOCK"
    fun isUnavailable(): Boolean = isRestricted()

    fun mediaInfo(): TrackMeta? = meta
    fun qualityKey(): String? = meta?.key
    fun qualityHint(): String? = meta?.quality
}

/** Stream details the relay attaches to a track. */
@Serializable
data class TrackMeta(
    @JvmField val key: String? = null,
    @JvmField @SerialName("stream_url") val streamUrl: String? = null,
    @JvmField val quality: String? = null,
)
