/*
 * Holds one catalog album decoded from JSON; every field but the id has a default, so a response
 * lacking them still decodes.
 */
package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** An album page from the catalog (/albums/{id}). */
@Serializable
data class CatalogAlbum(
    @JvmField val id: String,
    @JvmField val title: String = "",
    @JvmField @SerialName("release_type") val releaseType: String? = null,
    @JvmField val year: Int? = null,
    @JvmField @SerialName("artwork_url") val artworkUrl: String? = null,
    @JvmField @SerialName("album_artist") val albumArtist: AlbumArtist? = null,
    @JvmField val artists: List<AlbumArtist> = emptyList(),
    @JvmField val tracks: List<Track> = emptyList(),
) {
    @Transient @JvmField val b: String = title
    @Transient @JvmField val c: String? = releaseType
    @Transient @JvmField val d: Int? = year
    @Transient @JvmField val e: String? = artworkUrl
    @Transient @JvmField val f: AlbumArtist? = albumArtist
}
