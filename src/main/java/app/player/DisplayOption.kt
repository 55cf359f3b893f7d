package app.player

/** The artist-page tab a label is drawn for. */
typealias DisplayOption = ArtistTab
