package app.player

/** A YouTube playlist as the extractor reads it. */
data class Playlist(@JvmField val title: String, @JvmField val items: List<TrackItem>)
