package app.player

/** Tabs of an artist page, in display order. */
enum class ArtistTab : SelectionOption { Tracks, Albums, Related, About }
