package app.player

/** The signed-in YouTube account. */
data class YoutubeAccountInfo(@JvmField val id: String, @JvmField val name: String)
