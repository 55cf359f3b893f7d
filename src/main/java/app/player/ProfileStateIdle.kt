package app.player

/** The profile page with no section open. */
object ProfileStateIdle : ProfileState
