package app.player

/** A parsed YouTube link: a [Video] or a [PlaylistKey]. */
interface DetailMarker
