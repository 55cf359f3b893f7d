package app.player

/** The backend refuses the request for this content (region or rights). */
class RestrictedContentException(message: String? = null) : Exception(message)
