package app.player

import java.io.IOException

/** A response with an error status from the backend; the message is the start of its body. */
class HttpStatusException(message: String, @JvmField val statusCode: Int) : IOException(message) {
    val code: Int get() = statusCode
}
