package app.player

import java.util.concurrent.ConcurrentHashMap

/** Per-track stream bookkeeping: the source each track resolved to, sources that failed, tracks without a source. */
object StreamResolver {
    @JvmField val sourceUrls: MutableMap<String, String> = ConcurrentHashMap()
    @JvmField val badSources: MutableMap<String, Long> = ConcurrentHashMap()
    @JvmField val noSourceSince: MutableMap<String, Long> = ConcurrentHashMap()
    @JvmField val preferHq: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmStatic fun forgetSource(id: String) { sourceUrls.remove(id) }

    /** Drops what is known about the track's source, so the next open resolves it again. */
    @JvmStatic
    fun invalidate(id: String) {
        sourceUrls.remove(id)
        noSourceSince.remove(id)
    }

    @JvmStatic fun setPreferHq(id: String, value: Boolean) { if (value) preferHq.add(id) else preferHq.remove(id) }

    /** A position or length is plausible between 1 ms and 12 hours. */
    @JvmStatic fun isPlausibleDuration(ms: Long): Boolean = ms in 1..12 * 3600_000L
}

/** Tracks left out of HQ upgrades. */
object HqExclusions {
    @JvmField val ids: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @JvmStatic fun isExcluded(id: String): Boolean = id in ids
}
