package app.player

/** One audio stream of a YouTube video. */
data class MediaStream(@JvmField val url: String, @JvmField val mimeType: String)
