package app.player

/** A file attached to a GitHub release. */
data class ReleaseAsset(@JvmField val size: Long, @JvmField val name: String, @JvmField val downloadUrl: String)
