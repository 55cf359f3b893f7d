package app.player

/** A Yandex Music playlist link of the form users/{uid}/playlists/{playlistId}. */
data class UserPlaylistRef(@JvmField val uid: String, @JvmField val playlistId: String) : ListMarker
