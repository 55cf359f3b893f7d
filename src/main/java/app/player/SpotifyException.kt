package app.player

/** A Spotify import failure; [code] ("sp_token", "sp_not_owned", "sp_forbidden", "empty") picks the message shown. */
class SpotifyException(@JvmField val code: String, message: String) : Exception(message)
