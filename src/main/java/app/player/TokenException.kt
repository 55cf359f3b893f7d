package app.player

/** An import needs a sign-in token it does not have; [code] names what is missing. */
class TokenException(@JvmField val code: String, message: String) : Exception(message)
