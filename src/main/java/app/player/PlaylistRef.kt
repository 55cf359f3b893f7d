package app.player

/** A Yandex Music playlist link by playlist id. */
data class PlaylistRef(@JvmField val id: String) : ListMarker
