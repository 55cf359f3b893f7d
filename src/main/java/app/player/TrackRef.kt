package app.player

/** A Yandex Music track link. */
data class TrackRef(@JvmField val id: String) : ListMarker
