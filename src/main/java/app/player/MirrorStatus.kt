package app.player

/** A probe of one storage mirror: its base URL, whether it is a star mirror, health, latency (ms) and HTTP code. */
data class MirrorStatus(
    @JvmField val baseUrl: String,
    @JvmField val star: Boolean,
    @JvmField val status: MirrorHealth,
    @JvmField val latencyMs: Long?,
    @JvmField val httpCode: Int?,
)
