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

/**
 * Sources that gave unplayable data (StreamResolver.badSources) are skipped for half an hour, and
 * the stream URL each track's metadata names tells HQ copies apart.
 */
object CdnBlacklist {
    private val known = ConcurrentHashMap<String, Pair<String, Boolean>>()

    @JvmStatic fun contains(url: String): Boolean = StreamResolver.badSources.containsKey(url)

    @JvmStatic
    fun isBlocked(url: String): Boolean =
        StreamResolver.badSources[url]?.let { System.currentTimeMillis() - it < 30 * 60_000L } ?: false

    /** Notes the stream URL the track's metadata names and whether it is the HQ one. */
    @JvmStatic
    fun register(urn: String, streamUrl: String?, hq: Boolean) {
        if (streamUrl == null) known.remove(urn) else known[urn] = Pair(streamUrl, hq)
    }

    /** HQ when the URL (or where it ended) asks for HQ, or is the track's registered HQ URL. */
    @JvmStatic
    fun isHighQuality(url: String, urn: String, finalUrl: String?): Boolean {
        if ("hq=true" in url || finalUrl?.contains("hq=true") == true) return true
        val (registered, hq) = known[urn] ?: return false
        return hq && (registered == url || registered == finalUrl)
    }
}
