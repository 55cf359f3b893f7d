package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An album in a catalog artist's discography. */
@Serializable
data class ArtistAlbum(
    @JvmField val id: String,
    @JvmField val title: String = "",
    @JvmField @SerialName("artwork_url") val artworkUrl: String? = null,
    @JvmField val year: Int? = null,
)
