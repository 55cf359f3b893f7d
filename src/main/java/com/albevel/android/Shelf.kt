package com.albevel.android

import kotlinx.serialization.Serializable

/** A titled row of tracks on the home feed (feed/shelves.json). */
@Serializable
data class Shelf(val title: String, val tracks: List<Track> = emptyList())
