package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** An artist page from the catalog (/artists/{id}). */
@Serializable
data class CatalogArtist(
    @JvmField val id: String,
    @JvmField val name: String = "",
    @JvmField @SerialName("avatar_url") val avatarUrl: String? = null,
    @JvmField val subtitle: String? = null,
    /** The header's first count, which it formats as tracks ("%d tracks"): the artist's track count. */
    @JvmField @SerialName("item_count") val followers: Int = 0,
    /** The header's second count: the artist's followers. */
    @JvmField @SerialName("followers") val itemCount: Int = 0,
    val urls: List<String> = emptyList(),
    @JvmField @SerialName("social_links") val socialLinks: List<ArtistSocial> = emptyList(),
    @JvmField val related: List<RelatedArtist> = emptyList(),
    @JvmField val bio: String? = null,
    @JvmField val tracks: List<Track> = emptyList(),
    @JvmField val albums: List<ArtistAlbum> = emptyList(),
) {
    @Transient @JvmField val about: String? = bio
    @Transient @JvmField val l: List<Track> = tracks
    @Transient @JvmField val items: List<RelatedArtist> = related
}
