package app.player

/** A client-error status (4xx) from the backend, which no other host would answer differently. */
class ServiceException(message: String, @JvmField val status: Int) : Exception(message) {
    val statusCode: Int get() = status
}
