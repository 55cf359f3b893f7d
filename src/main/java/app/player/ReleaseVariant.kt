package app.player

/** The APK of a release chosen for the self-update: its version tag, download URL and size. */
data class ReleaseVariant(@JvmField val version: String, @JvmField val url: String, @JvmField val size: Long)
