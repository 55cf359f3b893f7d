package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page of the user's playlists (/me/playlists). */
@Serializable
data class PagedPlaylists(
    @SerialName("collection") val playlists: List<Playlist> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false,
)
