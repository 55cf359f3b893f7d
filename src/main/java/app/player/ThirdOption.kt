package app.player

/** A section of the profile page, opened from its row. */
object ThirdOption : ProfileState
