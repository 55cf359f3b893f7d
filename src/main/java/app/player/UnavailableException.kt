package app.player

/** The playlist no longer exists or is not visible to the user. */
class UnavailableException(message: String? = null) : Exception(message)
