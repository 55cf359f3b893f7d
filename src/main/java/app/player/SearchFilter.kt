package app.player

/** Which kind of search results are shown. */
enum class SearchFilter { Tracks, Artists, Playlists, Albums }
