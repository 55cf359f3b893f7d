package app.player

/**
 * A bandwidth probe: bytes received (null when nothing came), throughput in bits per ms (null
 * when incomplete), and whether the data failed its announced hash.
 */
data class ProbeResult(@JvmField val bytes: Long?, @JvmField val throughput: Long?, @JvmField val mismatch: Boolean)
