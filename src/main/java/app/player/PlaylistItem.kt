package app.player

/** A playlist shown in a list ([PlaylistView]). */
interface PlaylistItem
