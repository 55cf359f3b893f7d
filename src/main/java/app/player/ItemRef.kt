package app.player

/** A reference to one list item ([TrackId]). */
interface ItemRef
