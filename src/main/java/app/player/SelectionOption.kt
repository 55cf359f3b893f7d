package app.player

/** A value a selector row stores into its state when clicked (e.g. an [ArtistTab]). */
interface SelectionOption
