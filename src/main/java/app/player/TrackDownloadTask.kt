package app.player

import android.content.Context
import com.albevel.android.Track
import com.albevel.android.TrackCache
import java.io.File

/**
 * Background HQ upgrade for one cached track: tries each HQ source in turn and
 * swaps the first verified HQ copy in place of the cached SQ file.
 * - `track` = the track to upgrade.
 */
class TrackDownloadTask(private val track: Track) {
    suspend operator fun invoke() = invokeSuspend()

    suspend fun invokeSuspend(): Boolean {
        // Skip if an upgrade of this id is already running. The id is added below and always
        // removed in finally.
        if (track.id in TrackCache.upgradingIds) return false
        val id = track.id
        val cached = TrackCache.cachedFile(id)
        if (!cached.exists()) return false

        val meta = track.meta
        val key = meta?.key
        OfflineCacheKeys.stampKey(id, key, false)
        TrackCache.upgradingIds = TrackCache.upgradingIds + id

        val baseKey = TrackCache.cacheKey(id)
        // One part file per cache key. It is deleted before each source and in finally, so a
        // partial download never outlives this call.
        val part = File(TrackCache.dir, "$baseKey.upgrade.part")
        try {
            // Duration of the SQ copy — gates the HQ copy below.
            val sqDur: Long? = AppUtils.durationMs(cached)
            // Set once any source delivered a file that was not taken as HQ.
            var sawLower = false
            for (src in iterator { yieldHqSources(track) }) {
                val tried = track.title
                part.delete()
                var resolvedUrl: String? = null
                val got = try {
                    TrackCache.download(src, part) { resolvedUrl = it }
                } catch (_: Throwable) {
                    false
                }
                if (!got) continue
                if (!TrackCache.isLowQuality(part, track.qualityKey(), id, track.qualityHint())) {
                    // Don't "upgrade" to a copy missing more than 5s of the track.
                    val dur = AppUtils.durationMs(part)
                    // With SQ at 200000 ms, an HQ copy of 194000 ms (< 195000) is rejected. An
                    // unreadable HQ duration is rejected too, unless the SQ duration is also
                    // unknown.
                    if (sqDur != null && (dur == null || dur < sqDur - 5_000)) {
                        Log.add(
                            "download",
                            "${tried.take(24)}: HQ copy is ${dur?.div(1000) ?: "?"}s of ${sqDur / 1000}s, keeping SQ"
                        )
                    } else if (OfflineCacheKeys.verifySource(src, id, resolvedUrl) && AppUtils.inspect(part).isValid) {
                        // If the swap cannot be prepared, stop without trying further sources.
                        if (!TrackCache.prepareSwap(id)) return false
                        val newExt = TrackCache.detectExtension(part)
                        // Drop any cache file under a known extension before the swap.
                        for (e in TrackCache.extensions) File(TrackCache.dir, "$baseKey.$e").delete()
                        if (!part.renameTo(File(TrackCache.dir, "$baseKey.$newExt"))) return false
                        try {
                            TrackCache.formatPrefs().edit().putString(id, "HQ").apply()
                        } catch (_: Throwable) {}
                        TrackCache.pendingHq.remove(id)
                        Log.add("download",
                            "${track.title.take(24)}: SQ → HQ $newExt @${
                                src.substringAfter("://").substringBefore('/')
                            }")
                        return true
                    }
                }
                // Reached for low-quality files and for HQ files rejected as short or unverified.
                sawLower = true
            }
            // Nothing beat SQ: remember it so the upgrade is not retried.
            if (sawLower) {
                Log.add("download", "${track.title.take(24)}: sources gave SQ only, keeping it")
                try {
                    TrackCache.appContext.getSharedPreferences("downloads_nohq", Context.MODE_PRIVATE)
                        .edit().putLong(id, System.currentTimeMillis()).apply()
                } catch (_: Throwable) {}
            } else Log.add("download", "${track.title.take(24)}: HQ sources unavailable")
            return false
        } finally {
            part.delete()
            // Runs on every return and exception, so the id never stays marked as upgrading.
            TrackCache.upgradingIds = TrackCache.upgradingIds - id
        }
    }
}

/** The HQ candidates among the track's stream sources, in their order. */
internal suspend fun SequenceScope<String>.yieldHqSources(track: Track) {
    for ((url, label) in sequence { suggestTracks(track) }) if (label.startsWith("HQ")) yield(url)
}
