package app.player

/** A YouTube playlist or video to download, by id. */
data class RemoteSource(@JvmField val id: String) : DownloadSource
