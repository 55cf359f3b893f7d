package app.player

import android.content.Context
import com.albevel.android.Track
import com.albevel.android.TrackCache
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object CacheIntegrityCheck {
/**
 * Whether audio of length [audioTime] is cut short for a track that plays [playTime]: the track
 * runs over 45 s, the audio ends more than 5 s early, and it is either too short to keep at all
 * or less than half the play time.
 */
fun truncated(playTime: Long, audioTime: Long): Boolean {
    // For example, with a play time of 60 s and audio of 20 s, 20 s is under 55 s and under half
    // of 60 s, so the audio counts as truncated.
    if (playTime > 45_000 && audioTime < playTime - 5000) {
        if (OfflineCacheKeys.isTooShort(audioTime) || audioTime < playTime / 2) return true
    }
    return false
}

/**
 * Probes every downloaded track, the spooled files and the player cache, counting progress in
 * [IntegrityProgress]. Unreadable downloads are removed; unplayable, undersized or truncated ones
 * are returned for re-download. Short spooled files and short player-cache entries are deleted.
 * Files belonging to [currentKey] are skipped.
 */
suspend fun runIntegrityCheck(
    currentKey: String?,
    context: Context,
): Triple<IntegrityReport, List<Track>, List<Track>> {
    val damaged = ArrayList<Track>()
    val redownload = ArrayList<Track>()
    val tracks = TrackCache.tracks()
    // The total covers all three passes. Each pass bumps done before any skip, so progress reaches
    // the total.
    IntegrityProgress.total.intValue =
        tracks.size + OfflineCacheKeys.spoolFiles().size + (PlayerCache.cache?.j()?.size ?: 0)
    var checked = 0; var noDuration = 0
    for (track in tracks) {
        IntegrityProgress.done.intValue++
        if (track.id == currentKey) continue
        val f = TrackCache.cachedFile(track.id).takeIf { it.exists() } ?: continue
        val probe = AlbumScreens.probeAudio(f)
        ++checked
        // With no readable header and no index, the file is removed outright rather than repaired.
        if (!probe.headerRead && !TrackCache.hasIndex(f)) {
            damaged.add(track)
        } else if (!probe.playable) {
            // Logging is limited to the first five repairs to keep the log short.
            if (redownload.size < 5) DebugLog.log("cache", "integrity: ${track.title.take(24)} unplayable (${probe.error})")
            redownload.add(track)
        } else {
            // The expectation is the longer of the catalog duration and the recorded play time.
            val expected = maxOf(track.durationMs(), PlayTimeCache.getPlayTime(track.id))
            if (AlbumScreens.isLowBitrate(f.length(), expected)) {
                redownload.add(track)
            } else {
                val head = probe.durationMs
                // Without a probed length, the track is counted but neither kept as failed nor
                // repaired.
                if (head == null) {
                    ++noDuration
                    continue
                }
                // The track is flagged if the probed length is truncated, or if the header length
                // is.
                if (!truncated(expected, head)) {
                    val header = probe.headerDurationMs
                    if (header == null || !truncated(expected, header)) continue
                }
                if (redownload.size < 5) {
                    DebugLog.log("cache", "integrity: ${track.title.take(24)} is ${head / 1000}s (header ${probe.headerDurationMs?.div(1000) ?: "?"}s) of ${expected / 1000}s")
                }
                redownload.add(track)
            }
        }
    }
    if (damaged.isNotEmpty()) removeCachedKeys(damaged.map { it.id })
    // The current track's spool files may still be in use and are left alone.
    val activePlaylist = if (currentKey != null) {
        setOf(OfflineCacheKeys.spoolFileName(currentKey, "sq"), OfflineCacheKeys.spoolFileName(currentKey, "hq"))
    } else {
        emptySet()
    }
    var spoolReady = 0; var spoolDropped = 0
    for (file in OfflineCacheKeys.spoolFiles()) {
        IntegrityProgress.done.intValue++
        if (file.name in activePlaylist) continue
        val head = AlbumScreens.readDurationMs(file) ?: continue
        ++spoolReady
        if (OfflineCacheKeys.isTooShort(head) && file.delete()) ++spoolDropped
    }
    val scratch = context.cacheDir
    val (probed, dropped) = PlayerCache.cache?.let { c ->
        // Each entry is reassembled into this scratch file to measure its length.
        val scratchCopy = File(scratch, "integrity.m4a")
        var probed = 0; var dropped = 0
        // The keys are copied first because c.n removes entries while the loop runs.
        for (key in c.j().toList()) {
            IntegrityProgress.done.intValue++
            val keyId = key.substringBefore('|')
            if (keyId == currentKey) continue
            // The cache is read again on each entry. If it has gone, the size is -1 and the entry
            // is skipped.
            val cacheNow = PlayerCache.cache
            val size = if (cacheNow == null) -1L
            else runCatching { G1.q_2.a(cacheNow.i(key)) }.getOrDefault(-1L)
            // Only entries between 1 byte and 2,500,000 bytes are reassembled.
            if (size < 1 || size > 2_500_000) continue
            if (!runCatching { c.k(size, key) }.getOrDefault(false)) continue
            val spans = runCatching { c.h(key).sortedBy { it.n } }.getOrNull() ?: continue
            val wrote = runCatching {
                FileOutputStream(scratchCopy).use { out ->
                    for (span in spans) {
                        val part = span.m ?: continue
                        FileInputStream(part).use { i -> i.copyTo(out) }
                    }
                }
                // The copy counts only if its length equals the entry size.
                scratchCopy.length() == size
            }.getOrDefault(false)
            val head = if (wrote) AlbumScreens.readDurationMs(scratchCopy) else null
            scratchCopy.delete()
            val len = head ?: continue
            ++probed
            val playTime = PlayTimeCache.getPlayTime(keyId)
            // A play time of 0 means none is recorded, so shortness alone is enough to drop the
            // entry.
            if (OfflineCacheKeys.isTooShort(len) && (playTime == 0L || len < playTime - 5000)) {
                if (runCatching { c.n(key) }.isSuccess) ++dropped
            }
        }
        probed to dropped
    } ?: (0 to 0)
    DebugLog.log("cache", "integrity: downloads $checked checked, ${damaged.size} removed, ${redownload.size} to repair, $noDuration without length; spooled $spoolReady/$spoolDropped, cached $probed/$dropped")
    return Triple(
        IntegrityReport(
            checked + spoolReady + probed,
            damaged.size + (if (!AppStorage.updatesDisabled()) redownload.size else 0) + spoolDropped + dropped,
            if (AppStorage.updatesDisabled()) 0 else damaged.size + redownload.size,
        ),
        damaged, redownload
    )
}

/** The check as CacheManager calls it; files of the track now playing ([radio]) are skipped. */
suspend operator fun invoke(context: Context, radio: String?) = runIntegrityCheck(radio, context)
}
