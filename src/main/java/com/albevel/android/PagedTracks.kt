/*
 * Decodes one page of tracks; a missing field takes its default, so {} gives an empty page with
 * hasMore false and page 0.
 */
package com.albevel.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page of tracks. */
@Serializable
data class PagedTracks(
    @SerialName("collection") val items: List<Track> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false,
    @SerialName("page") val pageIndex: Int = 0,
) {
    /**
     * Both aliases return items itself.
     */
    val collection: List<Track> get() = items
    val tracks: List<Track> get() = items
}
