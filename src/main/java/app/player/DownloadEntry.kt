package app.player

/** An item of a download page. */
data class DownloadEntry(@JvmField val id: String)
