package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A playlist or album as the relay backend lists it. */
@Serializable
data class Playlist(
    @JvmField val urn: String,
    @JvmField val title: String = "",
    @JvmField val description: String? = null,
    @JvmField @SerialName("track_count") val trackCount: Int = 0,
    @JvmField val user: TrackUser? = null,
    @JvmField @SerialName("artwork_url") val artworkUrl: String? = null,
    @JvmField @SerialName("set_type") val setType: String? = null,
    @JvmField val sharing: String? = null,
    @JvmField val etag: String? = null,
    @JvmField val source: String? = null,
) {
    /** The Java callers' form: urn, title, then values the defaults mask leaves unused. */
    constructor(
        urn: String, title: String, description: String?, trackCount: Int, user: TrackUser?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(urn, title, description, trackCount, user)

    @Transient @JvmField val id: String = urn
    @Transient @JvmField val name: String = title
    @Transient @JvmField val ownerId: String? = sharing
    @Transient @JvmField val b: String = title
    @Transient @JvmField val d: Int = trackCount
    @Transient @JvmField val e: TrackUser? = user

    fun isAlbum(): Boolean = setType == "album" || setType == "ep" || setType == "single"

    /** The string resource naming what this is: its release type for an album, else "Playlist". */
    fun b(): Int = if (isAlbum()) app.player.AlbumScreens.releaseTypeToStringRes(setType) else R.string.playlist_label
}
