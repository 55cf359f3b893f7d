package app.player

/** A YouTube list being added to the player under [title]. */
data class DownloadBatch(@JvmField val title: String)
