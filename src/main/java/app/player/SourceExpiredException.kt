package app.player

/** A stream URL that has expired and must be fetched again. */
class SourceExpiredException(message: String? = null) : Exception(message)
