package app.player

/** A download source of a kind the downloader does not handle. */
class IllegalSourceException : IllegalArgumentException()
